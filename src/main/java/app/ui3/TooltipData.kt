/*
 * Pairs a tooltip type and a w0_2 state with an optional scroll position.
 */
package app.ui3

import app.state3.w0_2

data class TooltipData(
    val type: TooltipType,
    val showState: w0_2,
    val positionForScroll: Int?
)
