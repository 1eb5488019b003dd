package app.melririx.archive

import app.actions.LoadingState
import app.ui3.ChatInitialState

internal suspend fun MelririxArchiveListViewModel.tryCheckAgain() {
    // Idle is set before emitting the initial state so the check restarts cleanly.
    loadingState.value = LoadingState.Idle
    requestChannel.emit(ChatInitialState)
}
