/*
 * Coroutine body that restarts tracking on the current stage of the view model's UI state.
 */
package app.grid

import kotlinx.coroutines.CoroutineScope

internal class RetryRequestLambda(private val viewModel: CyraroArchiveListViewModel): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.uiState.value?.currentStage.startTrack()
    }
}
