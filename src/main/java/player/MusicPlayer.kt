/*
 * Adapts the app's voice player to the detail screen's controls. Every call is forwarded, and only
 * the reads are reshaped. Position and duration read the player's Int states through lambdas, so
 * each read sees the current value.
 */
package player

import app.ui.screen.VoicePlayer

/**
 * The converted-voice player of the Melririx detail screen: the app's [VoicePlayer] with the
 * position and length in milliseconds as Long, a play/pause toggle and 10-second skips.
 */
class MusicPlayer(val voicePlayer: VoicePlayer) {
    /** A Long read of an Int player state; reading it in composition observes that state. */
    class LongValue(private val read: () -> Int) {
        /**
         * The Int widens to Long without loss, so negative values keep their sign.
         */
        val longValue: Long get() = read().toLong()
    }

    val currentPosition = LongValue { voicePlayer.position.intValue }
    val duration = LongValue { voicePlayer.duration.intValue }
    val isPlaying: Boolean get() = voicePlayer.isPlaying.value

    fun togglePlayback() {
        // isPlaying is read at the moment of the tap: a tap while playing pauses, and any other
        // tap starts playback.
        if (isPlaying) voicePlayer.pause() else voicePlayer.play()
    }

    /** Seeks to [seconds] from the start. */
    fun seekTo(seconds: Float) = voicePlayer.seekTo(seconds)

    fun skipBackward() = voicePlayer.rewind()

    fun skipForward() = voicePlayer.fastForward()
}
