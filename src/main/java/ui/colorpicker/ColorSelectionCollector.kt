/*
 * Collects the picker state's selection flow, debounced, and hands each value that gets through to
 * onColorChanged through a FlowCollector.
 */
package ui.colorpicker

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.debounce

class ColorSelectionCollector(
    private val owner: ColorPickerState,
    private val timeout: Long?,
    private val onColorChanged: (ColorEnvelope) -> Unit,
) {
    suspend fun invoke(scope: CoroutineScope) {
        val realTimeout = timeout ?: 0L
        // The timeout is read once when collection begins; timeoutState overrides the constructor
        // value, and with neither set there is no delay.
        owner.selection.asSharedFlow().debounce(owner.timeoutState.value ?: realTimeout).collect(collector = ColorSelectionCallback(onColorChanged))
    }

    class ColorSelectionCallback(private val onColorChanged: (ColorEnvelope) -> Unit) :
        FlowCollector<ColorEnvelope> {
        override suspend fun emit(value: ColorEnvelope) {
            onColorChanged(value)
        }
    }
}
