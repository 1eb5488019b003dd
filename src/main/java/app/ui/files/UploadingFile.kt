/*
 * Renders one row for a file in the upload queue, with a status button, the file title, a
 * state-dependent subtitle and a menu icon. The two flags select one of three states, and hasError
 * takes precedence over isUploading: error, uploading, or paused. In the error state the left
 * button becomes a retry that calls onTryAgainClick with this file. In the uploading state an
 * indeterminate progress bar appears under a waiting message. The menu icon passes the file view
 * to onMenuClick.
 */
package app.ui.files

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ai.ralrevia.app.R
import app.archive.ui.UploadItemStatus
import app.archive.ui.StatusIcon
import app.files2.UploadingFileView
import app.components.ResourceImage
import app.ui.theme.CardBackground
import app.ui.theme.TextHighlight
import app.ui.theme.TextPrimary
import app.ui.theme.TextSecondary

@Composable
fun UploadingFileItem(uploadingFileView: UploadingFileView, isUploading: Boolean, hasError: Boolean, onTryAgainClick: (UploadingFileView) -> Unit, onMenuClick: (UploadingFileView) -> Unit) {
    Row(
        modifier = Modifier
            .background(CardBackground, RoundedCornerShape(16.dp))
            .height(89.dp)
            .fillMaxWidth(1f),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The button is enabled only when the upload failed, and a click then retries it.
        IconButton(
            onClick = { if (hasError) onTryAgainClick(uploadingFileView) },
            enabled = hasError
        ) {
            // The icon shows Retry only on error, while isActive follows isUploading on its own,
            // so both flags set gives Retry with isActive true.
            StatusIcon(if (!hasError) UploadItemStatus.Upload else UploadItemStatus.Retry, isActive = isUploading)
        }
        // Weight 1f gives the text column the width left between the button and the menu icon, so
        // a long title is ellipsized rather than crowding the icon out.
        Column(
            modifier = Modifier.weight(1f).padding(horizontal = 8.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                uploadingFileView.title,
                color = TextPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.titleMedium
            )
            // hasError is checked first, so the error text replaces the progress bar even when
            // isUploading is also true.
            if(hasError) {
                Spacer(Modifier.size(8.dp))
                Text(
                    stringResource(R.string.uploading_file_error),
                    color = TextHighlight,
                    style = MaterialTheme.typography.bodySmall
                )
            } else if (isUploading) {
                Text(
                    stringResource(R.string.uploading_file_waiting_for_upload),
                    color = TextSecondary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodySmall
                )
                Spacer(Modifier.size(8.dp))
                // No progress value is given, so the bar is indeterminate; the end padding is
                // applied inside the 8dp height and shortens the bar's width only.
                LinearProgressIndicator(
                    Modifier.fillMaxWidth(1f).height(8.dp).padding(end = 8.dp),
                    strokeCap = StrokeCap.Round
                )
            } else {
                // Reached only when neither flag is set.
                Text(
                    stringResource(R.string.uploading_file_paused),
                    color = TextHighlight,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
        val menuModifier = Modifier.padding(end = 10.dp).size(24.dp)
        // clickable follows padding and size, so only the 24dp icon area responds to taps.
        ResourceImage(R.drawable.ellipsis_vertical, null, menuModifier.clickable { onMenuClick(uploadingFileView) })
    }
}
