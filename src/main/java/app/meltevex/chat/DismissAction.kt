/*
 * Callable that sets the session state to record-audio-permission-denied and then calls c() on the
 * navigator.
 */
package app.meltevex.chat

import app.session.SessionState

private class DismissAction(
    private val viewModel: ChatViewModel,
    private val navigator: c.b0_2,
) : () -> Unit {
    override fun invoke() {
        viewModel.sessionState.value = SessionState.RecordAudioPermissionDenied
        navigator.c()
    }
}
