/*
 * Renders one download entry as a fixed-height card, with a one-line title and menu button on top
 * and, beneath them, either an error view with a retry action or a countdown of the estimated
 * remaining time. The remaining time is held in local Compose state. It is seeded from
 * estimateTime and changed only through the CountdownTicker callback, so every branch below reads
 * that one value. Menu and retry clicks pass the item to the caller's callbacks.
 */
package app.ui.download

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.state.DownloadsUiState.DownloadItem
import app.ui.theme.AppColors
import app.ui.timer.CountdownTicker
import app.util.formatTimeAmount
import app.util.formatTimeUnit

/**
 * The brush is painted only when the item has no error. estimateTime is read only when the
 * remembered state is created for an item id, not on every recomposition.
 */
@Composable
fun drawItemCard(
    item: DownloadItem,
    brush: Brush,
    estimateTime: () -> Double,
    onMenuClick: (DownloadItem) -> Unit,
    onTryAgain: (DownloadItem) -> Unit
) {
    val context = LocalContext.current

    // Remaining time, reset when a different item is shown
    val timeLeft = remember(item.id) { mutableIntStateOf(estimateTime().toInt()) }
    // The ticker gets the current value and the item id and writes back through the lambda, and
    // each write recomposes the time texts below.
    CountdownTicker(timeLeft.intValue, item.id) { timeLeft.intValue = it }

    // Errored items get no background, so the error view is drawn without the brush.
    Column(
        modifier = Modifier
            .height(156.dp)
            .then(
                if (item.error == null) Modifier.background(brush, RoundedCornerShape(16.dp))
                else Modifier
            )
    ) {
        Column(modifier = Modifier.padding(start = 8.dp, bottom = 16.dp).fillMaxWidth()) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the title all the width the spacer and menu button leave free,
                // and long titles are cut to one ellipsized line.
                Text(
                    text = item.title,
                    modifier = Modifier.weight(1f).alignByBaseline(),
                    color = AppColors.TextPrimary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.subtitle2
                )

                Spacer(modifier = Modifier.width(4.dp))

                IconButton(onClick = { onMenuClick(item) }) {
                    Icon(imageVector = Icons.Default.MoreVert, contentDescription = null)
                }
            }

            // weight(1f) gives this box the column height left under the title row, and the error
            // view fills exactly that area through matchParentSize.
            Box(modifier = Modifier.fillMaxWidth().weight(1f)) {
                if (item.error != null) {
                    DownloadErrorView(item.error, { onTryAgain(item) }, Modifier.matchParentSize())
                } else {
                    // While time remains, this text sits at the top of the box and the row below
                    // is bottom-aligned, so both show together.
                    if (timeLeft.intValue > 0) {
                        Text(
                            text = stringResource(2131689678),
                            color = AppColors.TextSecondary,
                            style = MaterialTheme.typography.body2
                        )
                    }

                    Row(
                        modifier = Modifier.fillMaxSize(),
                        verticalAlignment = Alignment.Bottom
                    ) {
                        if (timeLeft.intValue > 0) {
                            Text(
                                text = stringResource(2131689680),
                                modifier = Modifier.padding(end = 8.dp).weight(1f),
                                color = AppColors.TextSecondary,
                                textAlign = TextAlign.Start,
                                style = MaterialTheme.typography.body2
                            )
                            // Amount and unit are both formatted from the same value and joined
                            // with one space, and the unit formatter also takes the context.
                            Text(
                                text = "${formatTimeAmount(timeLeft.intValue)} ${formatTimeUnit(context, timeLeft.intValue)}",
                                modifier = Modifier.padding(end = 8.dp),
                                color = AppColors.TextSecondary,
                                textAlign = TextAlign.End,
                                style = MaterialTheme.typography.body2
                            )
                        } else {
                            // After the countdown ends, a non-null status selects a different
                            // resource. Otherwise the same resource as the top text is shown, now
                            // at the bottom.
                            Text(
                                text = stringResource(if (item.status != null) 2131689958 else 2131689678),
                                modifier = Modifier.fillMaxWidth().padding(start = 8.dp),
                                color = AppColors.TextSecondary,
                                textAlign = TextAlign.Start,
                                style = MaterialTheme.typography.body2
                            )
                        }
                    }
                }
            }
        }
    }
}
