/*
 * If loading is set, records a rating failure, finishes the voice session and clears loading.
 * Otherwise it returns without changes.
 */
package app.meltevex.chat

import androidx.compose.runtime.MutableState

suspend fun meltevexChatResetCoroutine(
    viewModel: ChatViewModel,
    voiceSession: VoiceSessionController,
    isLoadingState: MutableState<Boolean>
) {
    if (isLoadingState.value) {
        val rating = ConversationFailure.Rating
        viewModel.sessionState.value = rating
        voiceSession.finish()
        isLoadingState.value = false
    }
}
