/*
 * Renders one archive entry as a bordered card holding a circular action button, the entry name, a
 * status block and a trailing menu image. All state comes in through the parameters, plus a disk
 * check on filePath that splits the card into a stored-file layout and a not-yet-stored layout.
 * Clicks on the card go to onItemClick and taps on the menu image go to onMenuClick, and both
 * receive the same ArchiveViewProcessed instance. The chosen IconKind and a progress fraction are
 * handed to DownloadButton, which draws the ring and glyph.
 */
package app.ui.files

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import java.io.File

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ArchiveItem(
    archiveViewProcessed: ArchiveViewProcessed,
    showProgress: Boolean,
    failed: Boolean,
    cancellable: Boolean,
    paused: Boolean,
    selectedId: Int,
    onItemClick: (ArchiveViewProcessed) -> Unit,
    onMenuClick: (ArchiveViewProcessed) -> Unit,
) {
    // File.exists runs on every composition. Its result picks the icon, chooses between the
    // download caption and the stored size, and decides whether the date row appears.
    val exists: Boolean = File(archiveViewProcessed.filePath).exists()
    // Only the name text gets this background, so the selected entry is marked by a strip behind
    // its name rather than by the whole card.
    val backgroundColor: Color = if (archiveViewProcessed.id == selectedId) AppColors.accent else Color.Transparent
    val cardColor: Color = AppColors.cardBackground
    // Example: a stored file with paused false shows Play, and a missing file with failed false
    // and cancellable true shows Cancel. For a missing file, failed outranks cancellable.
    val icon: IconKind = if (exists) {
        if (paused) IconKind.Pause else IconKind.Play
    } else {
        if (failed) IconKind.Retry else if (cancellable) IconKind.Cancel else IconKind.Download
    }
    // Passed to DownloadButton as showProgress, so the progress ring is drawn only for a
    // cancellable entry that has not failed.
    val enableDropdown: Boolean = !failed && cancellable
    // A highlighted card gets a zero-width border in the card's own color, so only non-highlighted
    // cards show a visible outline.
    val border: BorderStroke = if (archiveViewProcessed.highlighted) {
        BorderStroke(0.dp, cardColor)
    } else {
        BorderStroke(0.5.dp, MaterialTheme.colors.onSurface)
    }
    Card(
        onClick = { onItemClick(archiveViewProcessed) },
        modifier = Modifier.heightIn(min = 89.dp),
        backgroundColor = cardColor,
        border = border,
        elevation = 0.dp,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            DownloadButton(
                icon,
                modifier = Modifier,
                showProgress = enableDropdown,
                progress = archiveViewProcessed.progress.toFloat(),
            )
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = archiveViewProcessed.name,
                    modifier = Modifier.background(backgroundColor, RectangleShape),
                    color = if (archiveViewProcessed.highlighted) AppColors.highlight else MaterialTheme.colors.onSurface,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.subtitle2,
                )
                // Failed entries, and any call with showProgress false, skip the whole status
                // block and show the single caption in the else branch.
                if (showProgress && !failed) {
                    if (!exists) {
                        val progress: Float = archiveViewProcessed.progress
                        // Zero and -1 both mean there is no usable progress yet, and -1 is also
                        // the value DownloadButton treats as indeterminate. Example: progress 0.4
                        // takes the else branch and shows the downloaded and total sizes.
                        if (progress == 0f || progress == -1f) {
                            Text(
                                text = stringResource(2131689863),
                                color = AppColors.secondaryText,
                                style = MaterialTheme.typography.caption,
                            )
                        } else {
                            Text(
                                text = "${stringResource(2131689713)} (" +
                                    "${formatFileSize(archiveViewProcessed.downloadedBytes?.toDouble().orZero())}/" +
                                    "${formatFileSize(archiveViewProcessed.totalBytes?.toDouble().orZero())}" +
                                    "${stringResource(2131689805)})",
                                color = AppColors.secondaryText,
                                style = MaterialTheme.typography.caption,
                            )
                        }
                    }
                    Spacer(modifier = Modifier.size(8.dp))
                    // SpaceBetween spreads whichever children are present across the full width,
                    // the trailing Spacer included.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                    ) {
                        if (exists) {
                            Text(
                                text = "${formatFileSize(archiveViewProcessed.totalBytes?.toDouble().orZero())}" +
                                    stringResource(2131689805),
                                color = AppColors.secondaryText,
                                style = MaterialTheme.typography.caption,
                            )
                        }
                        // The date row appears for a stored file or while a download can still be
                        // cancelled.
                        if (cancellable || exists) {
                            Row {
                                Icon(
                                    painter = painterResource(2131165464),
                                    contentDescription = null,
                                    modifier = Modifier.alignByBaseline(),
                                    tint = AppColors.accent,
                                )
                                Spacer(modifier = Modifier.width(4.dp))
                                Text(
                                    text = formatDate(archiveViewProcessed.timestamp),
                                    color = AppColors.tertiaryText,
                                    style = MaterialTheme.typography.caption,
                                )
                            }
                        }
                        // The label row is present in this block whatever the file state.
                        Row {
                            Icon(
                                painter = painterResource(2131165334),
                                contentDescription = null,
                                modifier = Modifier.alignByBaseline(),
                                tint = AppColors.accent,
                            )
                            Spacer(modifier = Modifier.width(4.dp))
                            Text(
                                text = archiveViewProcessed.label,
                                color = AppColors.tertiaryText,
                                style = MaterialTheme.typography.caption,
                            )
                            Spacer(modifier = Modifier.size(8.dp))
                        }
                        Spacer(modifier = Modifier.size(4.dp))
                    }
                } else {
                    Spacer(modifier = Modifier.size(8.dp))
                    Text(
                        text = stringResource(2131690021),
                        color = AppColors.statusText,
                        style = MaterialTheme.typography.caption,
                    )
                }
            }
            // This clickable handles its own taps, so pressing the menu image calls onMenuClick
            // instead of the card's onItemClick.
            Image(
                painter = painterResource(2131165365),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = 10.dp)
                    .size(24.dp)
                    .clickable(onClick = { onMenuClick(archiveViewProcessed) }),
            )
        }
    }
}
