/*
 * Sealed with Idle as its only case, so a when over it needs one branch.
 */
package app.voice.state

/** Where the chat's voice input stands; Idle until a voice chat is opened. */
sealed interface VoiceChatState {
    data object Idle : VoiceChatState
}
