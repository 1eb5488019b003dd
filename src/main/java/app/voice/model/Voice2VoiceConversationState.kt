package app.voice.model

import app.ui3.ChatInitialState
import app.ui3.ChatUiState

/**
 * The defaults describe the screen before the first load, with no conversation and no request yet.
 */
data class Voice2VoiceConversationState(
    val status: VoiceStatus = VoiceStatus.FIRST_LOAD,
    val speaker: Speaker = Speaker.Farhad,
    val conversationId: String? = null,
    val requestStatus: ChatUiState = ChatInitialState,
    val isSearching: Boolean = false,
    val isRateLimit: Boolean = false
)
