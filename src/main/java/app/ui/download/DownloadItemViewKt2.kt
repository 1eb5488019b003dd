/*
 * Renders one download as a card of fixed 156 dp height: a title row with a menu button, then
 * either an error state with a retry action or a file-type label, a percentage and a progress bar.
 * The caller owns all state. The view only reads item and reports taps through onTryAgainClick and
 * onMenuClick, each of which receives the same item. Progress is turned into a whole percentage
 * once per item, and that number both fills the label and chooses between a determinate and an
 * indeterminate bar.
 */
package app.ui.download

import app.actions.Downloads.DownloadItem
import theme.AppColors
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/**
 * Treats item.progress as a fraction, since it is multiplied by 100 for the label and passed
 * unchanged to the progress bar; item.error alone decides which of the two lower layouts appears.
 */
@Composable
fun DownloadItemView(
    item: DownloadItem,
    onTryAgainClick: (DownloadItem) -> Unit,
    onMenuClick: (DownloadItem) -> Unit,
) {
    // Negative progress is shown as 0%
    val percent = remember(item) {
        // remember is keyed on item, so the derived value is rebuilt whenever a non-equal item is
        // passed in.
        derivedStateOf {
            // toInt truncates: progress 0.456 gives 45, and 0.009 gives 0, which keeps the bar
            // indeterminate.
            if (item.progress < 0) 0 else (item.progress * 100).toInt()
        }
    }

    // The height is fixed, so the title row and the lower box must share 156 dp.
    Surface(
        modifier = Modifier
            .height(156.dp),
        color = AppColors.cardBackground,
    ) {
        // Only start and bottom padding are set here; the 8 dp end padding is added separately to
        // the lower rows and the bar, so the menu button sits at the card's edge.
        Column(
            modifier = Modifier
                .padding(
                    start = 8.dp,
                    bottom = 16.dp,
                )
                .fillMaxWidth(),
        )
        {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            )
            {
                // Long titles are cut to one line with an ellipsis instead of making the row
                // taller.
                Text(
                    text = item.title,
                    modifier = i3.u0_2.a.a(X4.g.h(Modifier, 1f)),
                    color = AppColors.textPrimary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.titleMedium,
                )
                Spacer(
                    androidx.compose.foundation.layout.i_2.m(Modifier, 4.dp),
                )
                // The button draws iconTextLastContent, which is the folder icon with the size
                // label padded by 12 dp; a tap passes the current item to onMenuClick.
                IconButton(
                    onClick = { onMenuClick(item) },
                    content = iconTextLastContent,
                )
            }

            Box(
                modifier = H5.e_2.d(Modifier.fillMaxWidth(), 1f),
            )
            {
                // A non-null error takes precedence, so neither the percentage nor the bar is
                // drawn, whatever the progress.
                if (item.error != null) {
                    // item.error becomes the message, and the retry tap hands the same item back
                    // to onTryAgainClick.
                    showErrorState(
                        errorText = item.error,
                        onClick = {
                            onTryAgainClick(item)
                        },
                        modifier = androidx.compose.foundation.layout.d_2.a.b().padding(
                            end = 8.dp,
                        ),
                    )
                } else {
                    Column(
                        modifier = androidx.compose.foundation.layout.d_2.a.b(),
                        verticalArrangement = Arrangement.Bottom,
                    )
                    {
                        Row(
                            modifier = H5.e_2.d(Modifier, 1f).padding(
                                end = 8.dp,
                            ),
                            verticalAlignment = Alignment.Bottom,
                        )
                        {
                            // The label comes from a fixed string resource, not from the item.
                            Text(
                                text = stringResource(
                                    R.string.file_type,
                                ),
                                modifier = X4.g.h(Modifier, 1f),
                                style = MaterialTheme.typography.bodySmall,
                                color = AppColors.textSecondary,
                            )
                            Spacer(
                                androidx.compose.foundation.layout.i_2.m(Modifier, 4.dp),
                            )
                            // Shows the truncated whole number, for example progress 0.456 shows
                            // 45%.
                            Text(
                                text = "${percent.value}%",
                                style = MaterialTheme.typography.bodySmall,
                                color = AppColors.textSecondary,
                            )
                        }

                        Spacer(
                            Modifier.height(12.dp),
                        )
                        // Built once and shared by both bar variants, so switching between them
                        // keeps the same width, height and end padding.
                        val progressModifier = Modifier
                            .fillMaxWidth()
                            .height(8.dp)
                            .padding(end = 8.dp)
                        // Indeterminate bar until some progress is known
                        if (percent.value > 0) {
                            // Reached only when progress is at least 0.01, because smaller values
                            // truncate to 0 percent; the raw fraction drives the fill.
                            LinearProgressIndicator(
                                progress = item.progress,
                                modifier = progressModifier,
                                strokeCap = StrokeCap.Round,
                            )
                        } else {
                            // Used for negative progress and for anything below 1 percent.
                            LinearProgressIndicator(
                                modifier = progressModifier,
                                strokeCap = StrokeCap.Round,
                            )
                        }
                    }
                }
            }
        }
    }
}
