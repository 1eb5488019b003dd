/*
 * Lays speakers out in a three-column grid, sized from the width that a BoxWithConstraints scope
 * reports. Card width is computed once in pixels and remembered per width and density. Rows are
 * then filled left to right, and empty slots become spacers. A card is selected when it equals the
 * selected speaker, and tapping it passes that speaker to onSelect.
 */
package app.melririx.newaudio

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.files2.Speaker
import kotlin.math.ceil

class SpeakerGridContent(
    private val speakers: List<Speaker>,
    private val modifier: Modifier,
    private val selected: Speaker?,
    private val onSelect: (Speaker) -> Unit,
) {
    @Composable
    operator fun invoke(scope: BoxWithConstraintsScope) {
        val density = LocalDensity.current
        val modifier: Modifier = modifier
        val speakers: List<Speaker> = speakers
        val selected: Speaker? = selected
        val onSelect: (Speaker) -> Unit = onSelect
        val width: Dp = scope.maxWidth

        // Pixel sizes are rounded up and remembered per density.
        val width_box: Float = remember(density, width) {
            with(density) { ceil(width.toPx()) }
        }
        // Horizontal spacing between cards is 8.dp; the paddings are 0.dp.
        val spacing_h: Float = remember(density) {
            with(density) { ceil((8).dp.toPx()) }
        }
        val pad_start: Float = remember(density) {
            with(density) { ceil((0).dp.toPx()) }
        }
        val pad_end: Float = remember(density) {
            with(density) { ceil((0).dp.toPx()) }
        }
        // Subtracts the two gaps and paddings from the width, then splits the rest across three
        // cards. Example: 360.dp at density 2 gives 720px, minus 32px of gaps, so 688px; ceil(688
        // / 3) = 230px, which is 115.dp.
        val card_w_dp: Dp = remember(width, density) {
            with(density) {
                val totalGap = spacing_h * 2f
                val availablePx = width_box - (totalGap + (6 * pad_start + pad_end * 2f))
                val perCardPx = ceil(availablePx / 3)
                perCardPx.toDp()
            }
        }

        val listSize: Int = speakers.size
        // Uses ceiling division: 7 speakers give (7 + 2) / 3 = 3 rows, and an empty list gives 0
        // rows and an empty column.
        val rowCount: Int = ((listSize + (3 - 1)) / 3) // this counts rows in the 3-column grid

        Column(
            verticalArrangement = Arrangement.Top,
            modifier = modifier.fillMaxWidth(1f),
        ) {
            for (ri in 0 until rowCount) {

                Row(
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start,
                    modifier = Modifier.fillMaxWidth(1f),
                ) {
                    for (ci in 0 until 3) {
                        // Row-major index: row 1, column 2 is index 5.
                        val index: Int = (ri * 3 + ci)
                        val last: Boolean = (ci == (3 - 1))

                        if (index < listSize) {
                            val speaker: Speaker = speakers[index]

                            val isSelected: Boolean = (selected == speaker)

                            // Remembering per onSelect and speaker keeps the same lambda instance
                            // across recompositions.
                            val onClick: () -> Unit = remember(onSelect, speaker) {
                                { onSelect(speaker) }
                            }
                            SpeakerCard(speaker, isSelected, onClick, Modifier.width(card_w_dp))

                        } else {
                            // Fills empty slots in the last row; with 7 speakers, the third row
                            // holds index 6 and then two weighted spacers.
                            Spacer(modifier = Modifier.weight(1f))
                        }

                        // Adds the 8.dp gap only between columns, matching the two gaps subtracted
                        // in the width calculation.
                        if (!last) {
                            Spacer(modifier = Modifier.width((8).dp))
                        }
                    }
                }

                // The gap follows every row, including the last one.
                Spacer(modifier = Modifier.height((8).dp))
            }
        }
    }
}
