/*
 * Draws one download entry as a fixed-height card, using the item's error field to choose between
 * two bodies below a shared title row. The title row and the lower box stack in a column; the box
 * takes all height the title row leaves. When an error is present, the body delegates to
 * showErrorWithRetry; otherwise it shows a status line above a progress bar. Both callbacks
 * receive the whole item rather than an id, so the caller decides what to act on.
 */
package app.ui.download

import app.R
import app.actions.DownloadItemState
import app.ui.download.IconTextOtherKt
import palette.stylization.data.AppColors
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.IconButton
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

// Download item: title with a menu button, then either the error with a retry action
// or the "preparing" label with the percentage and a progress bar.
@Composable
fun renderDownloadItem(
    item: DownloadItemState.Item,
    onTryAgainClick: (DownloadItemState.Item) -> Unit,
    onMenuClick: (DownloadItemState.Item) -> Unit
) {
    // Progress as a whole percentage; negative progress shows as 0
    val progress = remember(item) {
        // Keyed on item, the derived value is rebuilt whenever a different item instance is
        // passed; reading progress.value later returns the cached percentage.
        derivedStateOf{
            // Truncates rather than rounds, e.g. 0.425 becomes 42 and 0.999 becomes 99; any
            // negative fraction such as -1 becomes 0.
            if (item.progress < 0) 0 else (item.progress * 100).toInt()
        }
    }
    // The fixed 108.dp height bounds the column, which is what lets the weighted box below have a
    // definite height to fill.
    Surface(
        modifier = Modifier.height(108.dp),
        color = AppColors.itemBackground
    ) {
        // Bottom padding shrinks to 8.dp in the error state, leaving the error content more
        // vertical room.
        Column(
            modifier = Modifier
                .padding(
                    start = 8.dp,
                    bottom = if (item.error == null) 16.dp else 8.dp
                )
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Weight 1f gives the title all width not used by the spacer and button, so long
                // titles ellipsize instead of pushing the menu button off the card.
                Text(
                    text = item.title,
                    color = AppColors.primaryText,
                    style = MaterialTheme.typography.subtitle2,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    modifier = Modifier
                        .weight(1f)
                        .alignByBaseline(),
                )
                Spacer(
                    modifier = Modifier.width(4.dp)
                )
                // No end padding is applied in this row, so the button sits against the card's
                // right edge.
                IconButton(
                    onClick = { onMenuClick(item) },
                    content = { IconTextOtherKt.Content() }
                )
            }
            // Weight 1f makes this box take the column height left after the title row.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                contentAlignment = Alignment.TopStart
            ) {
                if (item.error != null) {
                    // matchParentSize sizes the error content to the box without affecting the
                    // box's own measurement; the end padding mirrors the non-error layout.
                    showErrorWithRetry(item.error,  { onTryAgainClick(item) }, Modifier.matchParentSize().padding(end = 8.dp))
                } else {
                    // Bottom arrangement packs the status row, spacer and bar against the lower
                    // edge of the box.
                    Column(
                        modifier = Modifier.matchParentSize(),
                        verticalArrangement = Arrangement.Bottom,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Weight 1f lets this row absorb the space above the 12.dp spacer and bar,
                        // and bottom alignment keeps its texts next to the bar.
                        Row(
                            modifier = Modifier
                                .weight(1f)
                                .padding(end = 8.dp),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Bottom
                        ) {
                            Text(
                                text = stringResource(id = R.string.preparing),
                                color = AppColors.secondaryText,
                                style = MaterialTheme.typography.caption,
                                modifier = Modifier.weight(1f)
                            )
                            Spacer(
                                modifier = Modifier.width(4.dp)
                            )
                            // Shows the truncated percentage, so 0.425 displays as 42%.
                            Text(
                                text = "${progress.value}%",
                                color = AppColors.secondaryText,
                                style = MaterialTheme.typography.caption,
                            )
                        }
                        Spacer(
                            modifier = Modifier.height(12.dp)
                        )
                        // Padding comes after height, so the 8.dp end inset narrows the drawn bar
                        // inside the fixed 8.dp strip, matching the status row's inset.
                        val barModifier = Modifier
                            .fillMaxWidth()
                            .height(8.dp)
                            .padding(end = 8.dp)
                        // Determinate bar once progress is known, indeterminate before that
                        if (progress.value > 0) {
                            // Passes the raw fraction rather than the percentage.
                            LinearProgressIndicator(
                                progress = item.progress,
                                modifier = barModifier,
                                strokeCap = StrokeCap.Round
                            )
                        } else {
                            LinearProgressIndicator(
                                modifier = barModifier,
                                strokeCap = StrokeCap.Round
                            )
                        }

                    }
                }
            }
        }
    }
}
