/*
 * Calls C_2.B with the tooltip and delay minus tooltip.a_5.o(), from a suspend invoke.
 */
package app.cyraro.descriptor

import A7.C_2
import d3.D0_2

class TooltipDelayCoroutine(
    val tooltip: D0_2,
    val delay: Int,
) {
    suspend fun invoke() {
        val remaining = delay - tooltip.a_5.o()
        C_2.B(tooltip, remaining)
    }
}
