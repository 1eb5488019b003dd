/*
 * Renders one file-list row as a clickable card. Its status icon, captions and size/duration/date
 * row are chosen from three caller flags and from whether a file exists at the item's path on
 * disk. Disk existence is checked during composition and outranks the flags, so a file present
 * locally always gets the Converted status and a size label. Taps on the card go to onItemClick
 * and taps on the trailing menu icon go to onMenuClick; both receive the same ProcessedFileView.
 */
package app.archive.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ai.ralrevia.app.R
import app.common.formatMegabytes
import app.ui3.safeClickableIndicated
import app.compose4.IconLabel
import app.files2.ProcessedFileView
import app.theme.AppColors
import app.units.bytesToMegabytes
import app.ui3.HelperFunction
import app.archive.ui.UploadItemStatus as ArchiveStatus
import java.io.File

/**
 * isCompleted matters only together with isRetry: the failure caption appears when isRetry is true
 * and isCompleted is false. isCancellable both picks the Upload status and enables the icon.
 */
@Composable
fun ArchiveItem(
    archiveViewProcessed: ProcessedFileView,
    isCompleted: Boolean,
    isRetry: Boolean,
    isCancellable: Boolean,
    onItemClick: (ProcessedFileView) -> Unit,
    onMenuClick: (ProcessedFileView) -> Unit
) {
    // The file-system check runs on every recomposition because nothing remembers it. A file that
    // appears or disappears is therefore noticed only the next time this item recomposes, not at
    // the moment it changes.
    val isExistentVal = File(archiveViewProcessed.filePath).exists()

    Surface(
        onClick = {
            onItemClick(
                archiveViewProcessed
            )
        },
        modifier = Modifier.heightIn(min = 89.dp),
        color = AppColors.CardBackground,
        border = if (archiveViewProcessed.isSeen) {
            // Seen items get a zero-width border in the card's own color, so no outline is
            // visible. Unseen items get a thin primary-colored outline that matches the primary
            // title color below.
            BorderStroke(0.dp, AppColors.CardBackground)
        } else {
            BorderStroke(0.5.dp, MaterialTheme.colorScheme.primary)
        },
        tonalElevation = 0.dp
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The order of the branches sets priority. With isRetry and isCancellable both true, a
            // present file gives Converted and a missing file gives Retry. Only isCancellable
            // without the file gives Upload, and no flags and no file gives Waiting.
            val status = when {
                isExistentVal -> ArchiveStatus.Converted
                isRetry -> ArchiveStatus.Retry
                isCancellable -> ArchiveStatus.Upload
                else -> ArchiveStatus.Waiting
            }
            // The icon is enabled only while the item is cancellable and not retrying. Progress is
            // passed in every case, including the 0 and -1 values treated as "preparing" below.
            val shouldShowDownload = !isRetry && isCancellable
            StatusIcon(
                status = status,
                isEnabled = shouldShowDownload,
                progress = archiveViewProcessed.downloadingPercent
            )

            Column(
                Modifier.weight(1f)
            ) {
                Text(
                    text = archiveViewProcessed.title,
                    color = if (archiveViewProcessed.isSeen) AppColors.TitleColor else MaterialTheme.colorScheme.primary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.titleMedium,
                )
                // When isCompleted is true the retry flag is ignored here, and the else branch
                // shows the normal progress or size lines instead of the failure text.
                if (!isCompleted && isRetry) {
                    Spacer(Modifier.size(8.dp))
                    Text(
                        text = stringResource(R.string.download_failed),
                        color = AppColors.ErrorText,
                        style = MaterialTheme.typography.bodySmall,
                    )
                } else {
                    if (!isExistentVal) {
                        val downloadingPercent = archiveViewProcessed.downloadingPercent
                        // Both 0 and -1 show the preparing caption. Any other value shows the
                        // downloading label with downloadedBytes and fileSize converted to
                        // megabytes and formatted, joined with "/", followed by the megabyte
                        // suffix in parentheses.
                        if (downloadingPercent == 0f || downloadingPercent == -1f) {
                            Text(
                                text = stringResource(R.string.archive_item_preparing),
                                color = AppColors.SecondaryText,
                                style = MaterialTheme.typography.bodySmall,
                            )
                        } else {
                            Text(
                                text = stringResource(R.string.file_downloading) + " (" + formatMegabytes(
                                    bytesToMegabytes(archiveViewProcessed.downloadedBytes?.toDouble())
                                ) + "/" + formatMegabytes(
                                    bytesToMegabytes(archiveViewProcessed.fileSize?.toDouble())
                                ) + stringResource(R.string.megabyte) + ")",
                                color = AppColors.SecondaryText,
                                style = MaterialTheme.typography.bodySmall,
                            )
                        }
                    }
                    Spacer(Modifier.size(8.dp))

                    Row(
                        Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        // Size appears on this row only for files present on disk; while
                        // downloading it is already part of the caption above.
                        if (isExistentVal) {
                            Text(
                                text = formatMegabytes(
                                    bytesToMegabytes(archiveViewProcessed.fileSize?.toDouble())
                                ) + stringResource(R.string.megabyte),
                                color = AppColors.SecondaryText,
                                style = MaterialTheme.typography.bodySmall,
                            )
                        }
                        // Duration is shown while the item is cancellable or once the file exists.
                        // Waiting and retry items without a local file therefore show only the
                        // date.
                        if (isCancellable || isExistentVal) {
                            Row {
                                IconLabel(
                                    icon = R.drawable.bullhorn,
                                    label = null,
                                    modifier = Modifier.alignByBaseline(),
                                    color = AppColors.IconTint
                                )
                                Spacer(Modifier.width(4.dp))
                                Text(
                                    text = HelperFunction.humanReadableTimestamp(archiveViewProcessed.fileDuration),
                                    color = AppColors.InfoText,
                                    style = MaterialTheme.typography.bodySmall,
                                )
                            }
                        }
                        // The creation date is shown in every state that reaches this branch.
                        // SpaceBetween spreads whichever of the size, duration and date groups are
                        // present across the width.
                        Row {
                            IconLabel(
                                icon = R.drawable.calendar,
                                label = null,
                                modifier = Modifier.alignByBaseline(),
                                color = AppColors.IconTint
                            )
                            Spacer(Modifier.width(4.dp))
                            Text(
                                text = archiveViewProcessed.createdAt,
                                color = AppColors.InfoText,
                                style = MaterialTheme.typography.bodySmall,
                            )
                            Spacer(Modifier.size(8.dp))
                        }
                        Spacer(Modifier.size(4.dp))
                    }
                }
            }

            // The menu icon has its own click handler, which passes the same view to onMenuClick
            // rather than to onItemClick.
            IconLabel(
                icon = R.drawable.ellipsis_vertical,
                label = stringResource(R.string.more),
                modifier = Modifier.padding(end = 10.dp).size(24.dp).safeClickableIndicated(
                    onClick = {
                        onMenuClick(archiveViewProcessed)
                    },
                )
            )
        }
    }
}
