/*
 * Declaration order fixes the ordinals; a when over it must cover all six or use else.
 */
package app.voice.model

/**
 * Where a voice-to-voice conversation stands: loading at first, listening to the user, waiting for
 * the answer, speaking it, paused, or failed.
 */
enum class VoiceStatus {
    FIRST_LOAD,
    LISTENING,
    THINKING,
    SPEAKING,
    ON_HOLD,
    ERROR,
}
