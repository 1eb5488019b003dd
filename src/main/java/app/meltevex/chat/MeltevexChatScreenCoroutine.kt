/*
 * Suspends while collecting the config view model's tile flow, so ChatStateCollector handles each
 * emitted state.
 */
package app.meltevex.chat

import app.config.ui.ConfigViewModel

suspend fun meltevexChatScreenCoroutine(
    state: ConfigViewModel,
    onSent: () -> Unit
) {
    state.meltevexTile.collect(
        ChatStateCollector(
            configViewModel = state,
            onSent = onSent
        )
    )
}
