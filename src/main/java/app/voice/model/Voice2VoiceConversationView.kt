/*
 * A stored voice conversation record whose millisecond duration can be split into clock-style
 * parts.
 */
package app.voice.model

import app.ui3.DetailedTime

data class Voice2VoiceConversationView(
    val id: String,
    val parentId: String,
    val title: String,
    val durationMs: Long,
    val createdAt: Long
) {
    /**
     * Each part wraps at its next unit except hours; 3,723,456 ms gives 1 h 2 min 3 s 456 ms, and
     * negative input gives negative parts.
     */
    fun splitDuration(): DetailedTime {
        val milliseconds = durationMs % 1000
        val seconds = (durationMs / 1000) % 60
        val minutes = (durationMs / 1000 / 60) % 60
        val hours = (durationMs / 1000 / 60 / 60)
        return DetailedTime(
            hours = hours.toInt(),
            minutes = minutes.toInt(),
            seconds = seconds.toInt(),
            milliseconds = milliseconds.toInt()
        )
    }
}
