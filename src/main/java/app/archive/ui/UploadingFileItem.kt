/*
 * Renders one row for a file being uploaded: a status badge, the file title with a state caption
 * beneath it, and a menu icon. Two flags drive the row, and isFailed wins over isInProgress. A
 * failed item shows the error caption and a retry badge even while still marked in progress. An
 * in-progress item shows a waiting caption over an indeterminate bar, and any other item shows the
 * paused caption. Both callbacks receive the same view object the row was given, leaving retry and
 * menu handling to the caller.
 */
package app.archive.ui

import ai.ralrevia.app.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.IconButton
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.files2.UploadingFileView
import app.theme.AppColors
import app.ui3.safeClickable

@Composable
fun UploadingFileItem(
    melririxUploadingFileView: UploadingFileView,
    isInProgress: Boolean,
    isFailed: Boolean,
    onTryAgainClick: (UploadingFileView) -> Unit,
    onMenuClick: (UploadingFileView) -> Unit
) {

    // Row is 89 dp tall (80 + 9) and fills the width. The Column below takes weight 1, so the
    // title area gets all space between the badge and the menu icon. A long title is then cut with
    // an ellipsis instead of pushing the icon out of the row.
    Row(
        modifier = Modifier
            .background(AppColors.cardBackground, RoundedCornerShape(16.dp))
            .height(80.dp + 9.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The button is enabled only when the upload failed, and a click then retries it,
        // whether or not it is still marked in progress.
        IconButton(
            onClick = { if (isFailed) onTryAgainClick(melririxUploadingFileView) },
            enabled = isFailed
        ) {
            // Trace: with isFailed true, takeIf keeps true and the status becomes Retry. With
            // false, takeIf returns null and the elvis falls back to Upload. isEnabled keeps its
            // false default, so no circular progress ring is drawn here. A disabled IconButton
            // lowers the content alpha, which dims the badge when it is also inactive.
            StatusIcon(
                isFailed.takeIf { it }?.let { UploadItemStatus.Retry } ?: UploadItemStatus.Upload,
                isActive = isInProgress
            )
        }
        Column(
            modifier = Modifier.weight(1f).padding(horizontal = 8.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = melririxUploadingFileView.title,
                color = AppColors.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.subtitle2
            )

            // The Spacer sits above the error caption here. In the next branch it sits below the
            // waiting caption instead, keeping an 8 dp gap before the progress bar.
            if (isFailed) {
                Spacer(modifier = Modifier.size(8.dp))
                Text(
                    text = stringResource(R.string.v2_generic_error),
                    color = AppColors.textSecondary,
                    style = MaterialTheme.typography.caption
                )
            } else if (isInProgress) {
                Text(
                    text = stringResource(R.string.uploading_file_waiting_for_upload),
                    color = AppColors.accent,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.caption
                )
                Spacer(modifier = Modifier.size(8.dp))
                // No progress value is passed, so the bar animates indeterminately without showing
                // how much has been sent.
                LinearProgressIndicator(
                    modifier = Modifier.fillMaxWidth().height(8.dp).padding(end = 8.dp),
                    strokeCap = StrokeCap.Round
                )
            } else {
                Text(
                    text = stringResource(R.string.uploading_file_paused), color = AppColors.textSecondary, style = MaterialTheme.typography.caption
                )
            }
        }
        // The menu icon is 24 dp with a 10 dp end inset, and its click passes the same view to
        // onMenuClick.
        ProgressIcon(
            R.drawable.ellipsis_vertical,
            null,
            Modifier
                .padding(end = 10.dp)
                .size(24.dp)
                .safeClickable {
                    onMenuClick(melririxUploadingFileView)
                }
        )
    }
}
