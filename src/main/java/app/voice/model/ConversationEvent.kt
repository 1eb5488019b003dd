/*
 * Sealed, so a when over it must cover every case; all are objects without data except
 * RateLimitReached, which carries a Long and a kotlin.time Duration.
 */
package app.voice.model

import kotlin.time.Duration

/** What the voice-to-voice screen reports: taps on its controls, and a rate limit reached. */
sealed interface ConversationEvent {
    /** The round indicator: mutes or unmutes the microphone. */
    data object IndicatorClicked : ConversationEvent
    /** Stops the answer being spoken and listens again. */
    data object Interrupt : ConversationEvent
    /** Ends the session (recording and playback stop). */
    data object EndConversation : ConversationEvent
    data object Back : ConversationEvent
    data object Retry : ConversationEvent
    data object DismissRateLimit : ConversationEvent
    data class RateLimitReached(val rateLimitOccurred: Long, val rateLimitDuration: Duration) : ConversationEvent
}
