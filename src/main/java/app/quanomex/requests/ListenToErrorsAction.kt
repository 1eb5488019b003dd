package app.quanomex.requests

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/** Publishes every error of the current stage into the manager state. */
internal class ListenToErrorsAction(
    private val manager: RequestManager,
) {
    suspend operator fun CoroutineScope.invoke() {
        // The stage is read once, so errors from a stage set later are not collected here.
        val stage = manager.currentStage
        stage
            .getErrors()
            .collect { error ->
                manager.state.update { it.copy(error = error) }
            }
    }
}
