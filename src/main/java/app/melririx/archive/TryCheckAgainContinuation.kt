package app.melririx.archive

import app.actions.LoadingState
import app.ui3.ChatInitialState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal suspend fun MelririxArchiveListViewModel.tryCheckAgain() {
    // Idle is set before emitting the initial state so the check restarts cleanly.
    loadingState.value = LoadingState.Idle
    requestChannel.emit(ChatInitialState)
}

/**
 * The coroutine body that checks the files again, as the archive screen launches it from Java
 * (`new TryCheckAgainContinuation(viewModel, null)` in the view model's scope).
 */
class TryCheckAgainContinuation(
    private val viewModel: MelririxArchiveListViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.tryCheckAgain()
}
