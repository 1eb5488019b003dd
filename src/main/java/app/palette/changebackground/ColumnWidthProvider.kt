/*
 * Splits the total width in counter evenly across the columns after subtracting the gaps between
 * them.
 */
package app.palette.changebackground

import androidx.compose.runtime.MutableIntState

class ColumnWidthProvider(
    private val columns: Int,
    private val spacing: Int,
    private val counter: MutableIntState
) : () -> Int {
    /**
     * Example: 300 total, 3 columns, spacing 12 gives (300 - 24) / 3 = 92.
     */
    override fun invoke(): Int = (counter.intValue - (columns - 1) * spacing) / columns
}
