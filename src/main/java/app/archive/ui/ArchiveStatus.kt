/*
 * Draws one card for a file in the upload queue: a status icon button on the left, the title and a
 * status line in the middle, and a menu icon on the right. The caller sets the card's state
 * through isEnabled and isRetry, together with the file's isProper flag. Clicks go back through
 * the two callbacks, each receiving the same file value.
 */
package app.archive.ui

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
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ai.ralrevia.app.R
import androidx.compose.material3.MaterialTheme
import app.archive.ui.UploadItemStatus as StatusIconKind
import app.compose4.IconLabel
import app.files2.CheckingFileView
import app.theme.AppColors
import app.ui3.safeClickableIndicated

@Composable
fun ArchiveStatus(
    value: CheckingFileView,
    isEnabled: Boolean,
    isRetry: Boolean,
    onTryAgainClick: (CheckingFileView) -> Unit,
    onMenuClick: (CheckingFileView) -> Unit
) {
    val shape = RoundedCornerShape(16.dp)
    // The rounded shape is used only for the background; the Row is not clipped to it.
    val modifier = Modifier
        .background(color = AppColors.cardBackground, shape = shape)
        .height(89.dp)
        .fillMaxWidth()
    Row(
        modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {


        // The button accepts taps whenever isEnabled is true, but a tap reaches onTryAgainClick
        // only in the retry state; in the upload state it does nothing.
        IconButton(
            onClick = {
                if (isRetry) onTryAgainClick(value)
            }, enabled = isEnabled
        ) {
            // The icon's enabled flag also requires value.isProper, so an improper file passes
            // false here even while the button itself is enabled.
            StatusIcon(
                status = if (isRetry.not())
                    StatusIconKind.Upload
                else StatusIconKind.Retry,
                isEnabled = isEnabled && value.isProper
            )
        }
        Column(
            Modifier
                .weight(1f)
                .padding(horizontal = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = value.title,
                style = MaterialTheme.typography.titleMedium,
                color = AppColors.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // The status line is chosen in this order: an improper file always shows the unknown
            // error, whatever isRetry and isEnabled are; next comes the retry text; otherwise
            // isEnabled chooses between uploading and waiting.
            if (value.isProper.not())
                Text(
                    text = stringResource(id = R.string.unknown_error),
                    style = MaterialTheme.typography.bodySmall,
                    color = AppColors.textSecondary
                )
            else if (isRetry) {
                Spacer(modifier = Modifier.size(8.dp))
                Text(
                    text = stringResource(id = R.string.try_again_to_upload),
                    style = MaterialTheme.typography.bodySmall,
                    color = AppColors.textSecondary
                )
            }
            else {
                // isEnabled marks the active upload, which shows the uploading label and an
                // indeterminate progress bar, since no progress value is passed in; otherwise the
                // wait text is shown.
                if (isEnabled) {
                    Text(
                        text = stringResource(id = R.string.uploading),
                        style = MaterialTheme.typography.bodySmall,
                        color = AppColors.accent,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    Spacer(modifier = Modifier.size(8.dp))
                    // The end padding comes after fillMaxWidth, so the drawn bar stops 8 dp short
                    // of the column's right edge.
                    LinearProgressIndicator(
                        Modifier
                            .fillMaxWidth()
                            .height(8.dp)
                            .padding(end = 8.dp)
                    )
                }
                else
                    Text(
                        text = stringResource(id = R.string.wait_to_upload),
                        style = MaterialTheme.typography.bodySmall,
                        color = AppColors.textSecondary
                    )

            }
        }
        // The menu icon is clickable in every state, regardless of isEnabled, and passes the same
        // file to onMenuClick.
        IconLabel(icon = R.drawable.ic_menu, null,
            modifier = Modifier
                .padding(end = 10.dp)
                .size(24.dp)
                .safeClickableIndicated(
                    onClick = { onMenuClick(value) }
                ))
    }
}
