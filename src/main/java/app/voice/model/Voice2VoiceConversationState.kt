package app.voice.model

import app.ui3.ChatInitialState
import app.ui3.ChatUiState
import common.FatalError
import app.voice.data.Speaker

/**
 * The defaults describe the screen before the first load, with no conversation and no request yet.
 */
data class Voice2VoiceConversationState(
    val status: VoiceStatus = VoiceStatus.FIRST_LOAD,
    val speaker: Speaker = Speaker.Farhad,
    val conversationId: String? = null,
    val requestStatus: ChatUiState = ChatInitialState,
    val isSearching: Boolean = false,
    val isRateLimit: Boolean = false,
    /** The microphone is muted: speech is not picked up while listening. */
    val isMuted: Boolean = false
) {
    /** The status under the name the voice-to-voice screen reads. */
    val voiceStatus: VoiceStatus get() = status

    /** A session runs (the back gesture ends it first) while listening, thinking or speaking. */
    val isSessionActive: Boolean
        get() = status == VoiceStatus.LISTENING || status == VoiceStatus.THINKING || status == VoiceStatus.SPEAKING

    /** [FatalError] once the conversation failed, else null. */
    val error: Any? get() = if (status == VoiceStatus.ERROR) FatalError else null
}
