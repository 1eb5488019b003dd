/*
 * Receives chat UI states from a flow and shows a snackbar for each one marked as a snack. Each
 * state's own flag picks long or short display, and the collector's scope and scaffold are passed
 * through to showMessage.
 */
package app.meltevex.chat

import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarDuration
import app.ui3.ChatUiState as ChatUiEvent
import app.ui3.ChatUiState
import app.ui3.showMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * Shows snackbars based on ViewModel events.
 */
internal class SnackbarEventCollector(
    private val scope: CoroutineScope,
    private val scaffoldState: ScaffoldState,
) : FlowCollector<ChatUiEvent> {
    override suspend fun emit(value: ChatUiEvent) {
        // States without isSnack return here and show nothing, whatever their other flags say.
        if (value !is ChatUiState || !value.isSnack) return

        // isLongSnack true gives Long, for example; any other value gives Short.
        val duration = if (value.isLongSnack) {
            SnackbarDuration.Long
        } else {
            SnackbarDuration.Short
        }

        showMessage(
            snackbarHostState = scaffoldState.snackbarHostState,
            coroutineScope = scope,
            message = value.message,
            duration = duration,
        )
    }
}
