/*
 * Pairs a scale and an angle so they can animate as one value.
 */
package app.recording

data class VoiceRecordingCircleAnimation(
    val scale: Float, val angle: Float
)
