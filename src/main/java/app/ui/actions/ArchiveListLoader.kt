package app.ui.actions

import app.compose.MultiActionRunnable
import app.config.ui.ConfigViewModel

class ArchiveListLoader(
    private val viewModel: ConfigViewModel,
    private val onArchived: MultiActionRunnable,
) {
    // Runs the callback whenever a loaded config arrives that is not enabled
    suspend fun execute() {
        // The collection never completes on its own, so this call suspends until the calling
        // coroutine is cancelled; every non-enabled config triggers the callback again.
        viewModel.aStateFlow.flow.collect { config ->
            if (config != null && !config.enabled) {
                viewModel.featureAEnabled.value = true
                onArchived()
            }
        }
    }
}
