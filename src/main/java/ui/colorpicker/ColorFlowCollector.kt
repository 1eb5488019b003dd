/*
 * Collects the picker state's color flow, debounced, and hands each value that gets through to
 * onColorChanged through a FlowCollector.
 */
package ui.colorpicker

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.debounce

class ColorFlowCollector(
    private val owner: ColorPickerState,
    private val timeout: Long?,
    private val onColorChanged: (ColorEnvelope) -> Unit,
) {
    suspend fun invoke(scope: CoroutineScope) {
        val realTimeout = timeout ?: 0L
        // The timeout is read once when collection starts; timeoutState overrides the constructor
        // value, and with neither set the 0 ms debounce passes every value.
        owner.colorState.asSharedFlow().debounce(owner.timeoutState.value ?: realTimeout).collect(collector = ColorFlowCallback(onColorChanged))
    }

    class ColorFlowCallback(private val onColorChanged: (ColorEnvelope) -> Unit) :
        FlowCollector<ColorEnvelope> {
        override suspend fun emit(value: ColorEnvelope) {
            onColorChanged(value)
        }
    }
}
