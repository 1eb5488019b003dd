/*
 * Collects config states. Null and enabled states are ignored; a disabled state sets
 * featureEEnabled to true and then calls onSent.
 */
package app.meltevex.chat

import app.config.ui.ConfigState
import app.config.ui.ConfigViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class ChatStateCollector(
	private val configViewModel: ConfigViewModel,
	private val onSent: () -> Unit
): FlowCollector<ConfigState?> {

    override suspend fun emit(value: ConfigState?) {
        val configState = value ?: return
        if (configState.isEnabled) {
            return
        }
        configViewModel.featureEEnabled.value = true
        onSent()
    }
}
