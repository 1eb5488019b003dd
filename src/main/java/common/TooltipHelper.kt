/*
 * Keeps a state list of tooltips, each with its own visibility flag, and shows them one after
 * another. showTooltip hides all, asks the host to scroll, shows one tooltip for a fixed time and
 * then hides it, reporting the end when none is visible. isShowingTooltip is derived from the list
 * and the flags, so readers recompose when either changes.
 */
package common

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.delay

/**
 * Shows a screen's tooltips one at a time. [showTooltip] scrolls to the tooltip's place (through
 * [onShowTooltip]), shows it for [SHOW_MILLIS] and hides it again; when no tooltip is showing any
 * more, [onTooltipsFinished] runs.
 */
class TooltipHelper(
    private val onTooltipsFinished: () -> Unit,
    private val onShowTooltip: (Int) -> Unit,
) {
    /** One tooltip: [id] names it, [position] is the scroll offset it shows at. */
    class Tooltip(val id: Any, val position: Int) {
        val isVisible: MutableState<Boolean> = mutableStateOf(false)
    }

    val tooltips = mutableStateListOf<Tooltip>()

    /**
     * Recomputed whenever the list or any flag it read changes.
     */
    val isShowingTooltip: State<Boolean> = derivedStateOf { tooltips.any { it.isVisible.value } }

    /** Registers the tooltip [id] at the scroll offset [position] (the first one registered stays). */
    fun register(id: Any, position: Int = 0): Tooltip =
        tooltips.firstOrNull { it.id == id } ?: Tooltip(id, position).also { tooltips.add(it) }

    suspend fun showTooltip(id: Any) {
        // An id not registered before is added here at position 0.
        val tooltip = register(id)
        // Hiding all first keeps at most one tooltip visible.
        tooltips.forEach { it.isVisible.value = false }
        onShowTooltip(tooltip.position)
        tooltip.isVisible.value = true
        delay(SHOW_MILLIS)
        tooltip.isVisible.value = false
        // If another showTooltip made its tooltip visible in the meantime, this call does not
        // report the end; only the last to finish does.
        if (!isShowingTooltip.value) onTooltipsFinished()
    }

    /**
     * Unknown ids are ignored, and onTooltipsFinished is not called here.
     */
    fun dismissTooltip(id: Any) {
        tooltips.firstOrNull { it.id == id }?.isVisible?.value = false
    }

    private companion object {
        const val SHOW_MILLIS = 4_000L
    }
}
