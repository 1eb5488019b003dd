/*
 * Draws one download queue entry as a fixed-width card whose remaining-time counter lives in
 * Compose state. The counter is seeded from estimateTime, reset when the item id changes, and
 * handed to ItemHeader together with a setter. The same counter then drives the status text. The
 * card shows a retry view when the item carries an error. With no error, it shows "downloading"
 * and the remaining time while the counter is positive, and "done" or "downloading" once it is
 * not.
 */
package app.ui.download

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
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
import app.actions.QueueItem
import app.ui.actions.ItemHeader
import app.ui.theme.StatusTextColor
import app.ui.theme.TitleTextColor
import app.util.time.formatTimeUnit
import app.util.time.formatTimeValue

object QueueItemView {

    @Composable
    fun render(
        item: QueueItem,
        brush: Brush,
        estimateTime: () -> Double,
        onMenuClick: (QueueItem) -> Unit,
        onTryAgainClick: (QueueItem) -> Unit,
    ) {
        val context = LocalContext.current
        val itemId = item.id

        // Remaining time, taken from the estimate again only when the item id changes
        val timer = remember(itemId) { mutableIntStateOf(estimateTime().toInt()) }
        // Reading intValue during composition subscribes this function to the state, so every
        // write through onCounterChange recomposes it with the new count. For example, an estimate
        // of 12.9 becomes 12 and shows the remaining-time row. An estimate of 0.7 becomes 0 and
        // goes straight to the final status text.
        val counter = timer.intValue

        // The setter is remembered against the timer object, so ItemHeader gets the same lambda on
        // every recomposition until the item id changes and a new timer is created.
        val onCounterChange = remember(timer) {
            { value: Int -> timer.intValue = value }
        }
        // The header receives the current count, the item id and the setter, so it can write the
        // count that this card shows.
        ItemHeader(counter, itemId, onCounterChange)

        val errorMessage = item.error

        // The brush-filled rounded background is drawn only when there is no error. Errored items
        // get a plain modifier with no background.
        Column(
            modifier = Modifier
                .width(108.dp)
                .then(
                    if (errorMessage == null) {
                        Modifier.background(brush, RoundedCornerShape(16.dp))
                    } else {
                        Modifier
                    }
                ),
        ) {
            Column(
                modifier = Modifier
                    .padding(start = 8.dp, bottom = 8.dp)
                    .fillMaxWidth(),
            ) {
                // Main content row
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The weight lets the title take whatever width the spacer and the menu button
                    // leave. Long titles are cut to one line with an ellipsis.
                    Text(
                        text = item.title,
                        modifier = Modifier
                            .weight(1f)
                            .alignByBaseline(),
                        color = TitleTextColor,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.titleMedium,
                    )

                    Spacer(
                        modifier = Modifier.size(4.dp)
                    )

                    // Keying on both the handler and the item rebuilds the lambda when either
                    // changes. Without the item key, a reused card would report the previous item.
                    val callBackMenu = remember(
                        key1 = onMenuClick,
                        key2 = item,
                    ) {
                        {
                            onMenuClick(item)
                        }
                    }

                    IconButton(onClick = callBackMenu) {
                        Icon(
                            imageVector = Icons.Default.MoreVert,
                            contentDescription = null,
                        )
                    }
                }

                // Error or status text
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                ) {
                    // The error value is read once into errorMessage, and that same snapshot picks
                    // both the background above and this branch.
                    if (errorMessage != null) {
                        val callBackTryAgain = remember(
                            key1 = onTryAgainClick,
                            key2 = item,
                        ) {
                            {
                                onTryAgainClick(item)
                            }
                        }

                        showErrorWithRetry(item.error, callBackTryAgain)
                    } else {
                        // This label sits at the top of the box. The remaining-time row below is
                        // drawn over the same box.
                        if (counter > 0) {
                            Text(
                                text = stringResource(R.string.downloading),
                                color = StatusTextColor,
                                style = MaterialTheme.typography.bodyLarge,
                            )
                        }

                        // matchParentSize makes the row cover the whole box without adding to its
                        // size, and bottom alignment keeps the row on the box's lower edge, clear
                        // of the top label.
                        Row(
                            modifier = Modifier.matchParentSize(),
                            verticalAlignment = Alignment.Bottom,
                        ) {
                            if (counter > 0) {
                                Text(
                                    text = stringResource(R.string.remaining_time),
                                    modifier = Modifier
                                        .padding(start = 8.dp)
                                        .weight(1f),
                                    color = StatusTextColor,
                                    textAlign = TextAlign.Start,
                                    style = MaterialTheme.typography.bodyLarge,
                                )
                                // The number and its unit both come from the same counter. For a
                                // counter of 90, the text is formatTimeValue(90), a space, and
                                // formatTimeUnit(context, 90).
                                Text(
                                    text = formatTimeValue(counter) + " " + formatTimeUnit(context, counter),
                                    modifier = Modifier.padding(end = 8.dp),
                                    color = StatusTextColor,
                                    textAlign = TextAlign.End,
                                    style = MaterialTheme.typography.bodyLarge,
                                )
                            } else {
                                // Once the counter is zero or below, a non-null fileUrl means the
                                // download finished. Without a fileUrl the item still reads as
                                // downloading. The top label is skipped in this case, so the word
                                // appears only once.
                                val text = stringResource(
                                    if (item.fileUrl != null) R.string.done else R.string.downloading
                                )
                                Text(
                                    text = text,
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(start = 8.dp),
                                    color = StatusTextColor,
                                    textAlign = TextAlign.Start,
                                    style = MaterialTheme.typography.bodyLarge,
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
