/*
 * Payload-free events, each a singleton data object, so a when over them can be exhaustive.
 */
package app.voice.model

sealed interface VoiceEvent {
    data object FirstLoadDone : VoiceEvent
    data object OnVoiceAssistantClick : VoiceEvent
    data object OnErrorTryAgainClick : VoiceEvent
    data object OnBackClick : VoiceEvent
    data object OnPauseClick : VoiceEvent
    data object OnRateLimitEnded : VoiceEvent
}
