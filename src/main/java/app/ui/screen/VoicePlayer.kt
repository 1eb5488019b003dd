/*
 * Plays one audio file through a single MediaPlayer and mirrors its state in Compose values for
 * the UI. prepare loads a file, play starts the player and a ticker coroutine that refreshes the
 * values each second, and the seek methods rewrite them; after close the player cannot be used.
 */
package app.ui.screen

import ai.ralrevia.app.R
import android.app.Application
import android.media.MediaPlayer
import android.net.Uri
import android.widget.Toast
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class VoicePlayer(
    val mediaPlayer: MediaPlayer,
    val application: Application,
) {
    var file: File? = null

    /**
     * stop throws in states that do not allow it, so it is wrapped; release runs either way.
     */
    fun close() {
        isPlaying.value = false
        tickerJob?.cancel()
        mediaPlayer.run {
            runCatching { stop() }
            release()
        }
    }

    var tickerJob: Job? = null
    /**
     * Null before any load, false after a successful prepare and true after reset; only false
     * makes prepare return true at once.
     */
    private var prepared: Boolean? = null
    var pendingAction: (() -> Unit)? = null
    val onFinished: () -> Unit = {}
    val duration = mutableIntStateOf(0)
    val isPlaying = mutableStateOf(false)
    val progress = mutableFloatStateOf(0f)
    val remainingTime = mutableIntStateOf(0)
    val position = mutableIntStateOf(0)
    /** The playback position in milliseconds. */
    val currentPosition get() = position

    /** Seeks to [fraction] of the file, as [seekToFraction]. */
    fun seekTo(fraction: Float) = seekToFraction(fraction)

    init {
        mediaPlayer.run {
            setOnPreparedListener(PlayerPreparedListener(this@VoicePlayer))
            setOnCompletionListener(PlayerCompletionListener(this@VoicePlayer))
        }
    }

    /**
     * Zeroes the shown progress and leaves the full duration remaining; prepared becomes true, so
     * prepare stops returning early.
     */
    fun reset() {
        tickerJob?.cancel()
        progress.floatValue = 0F
        isPlaying.value = false
        remainingTime.intValue = duration.intValue
        position.intValue = 0
        prepared = true
    }

    /**
     * Steps back 10 s, floored at 0: from 25000 ms with a duration of 60000, pos is 15000 and
     * remaining is 45000.
     */
    fun rewind() {
        var pos = mediaPlayer.currentPosition - 10000
        if (pos < 0) {
            pos = 0
        }
        remainingTime.intValue = (duration.intValue - pos).coerceIn(0, duration.intValue)
        position.intValue = pos.coerceIn(0, duration.intValue)
        mediaPlayer.seekTo(pos)
        progress.floatValue = pos / 1000F
    }

    /**
     * Steps ahead 10 s, capped at duration: with a duration of 30000 at 25000 ms, remaining hits
     * 0, so the player goes back to 0, pauses and reset runs.
     */
    fun fastForward() {
        var pos = mediaPlayer.currentPosition + 10000
        val dur = duration.intValue
        if (pos > dur) {
            pos = dur
        }
        remainingTime.intValue = (duration.intValue - pos).coerceAtLeast(0)
        position.intValue = pos.coerceAtLeast(0)
        if (remainingTime.intValue <= 0) {
            mediaPlayer.run {
                seekTo(0)
                mediaPlayer.pause()
            }
            reset()
        } else {
            mediaPlayer.seekTo(pos)
            progress.floatValue = pos / 1000F
        }
    }

    /**
     * fraction is scaled by 1000 into milliseconds, so 2.5 seeks to 2500 ms, while progress keeps
     * the raw fraction; errors are swallowed.
     */
    fun seekToFraction(fraction: Float) {
        val pos = (1000 * fraction).toInt()
        runCatching {
            progress.floatValue = fraction
            remainingTime.intValue = duration.intValue - pos
            position.intValue = pos
            mediaPlayer.seekTo(pos)
        }
    }

    fun play() {
        runCatching {
            mediaPlayer.start()
            isPlaying.value = true
            tickerJob?.cancel()
            tickerJob = ProcessLifecycleOwner.get().lifecycleScope
                .launch(
                    context = Dispatchers.IO,
                    block = {
                        // Failures inside a tick are ignored; the loop keeps going while playing
                        while (isPlaying.value && isActive) {
                            // runCatching also catches the CancellationException from delay, so
                            // the loop ends through its isActive and isPlaying checks.
                            runCatching {
                                progress.floatValue = mediaPlayer.currentPosition / 1000F
                                delay(1000)
                                remainingTime.intValue = duration.intValue - mediaPlayer.currentPosition
                                position.intValue = mediaPlayer.currentPosition
                            }
                        }
                    },
                )
        }.onFailure {
            // If start throws, isPlaying is left untouched and a short toast is shown instead.
            Toast.makeText(application.applicationContext, R.string.no_application_can_be_use, Toast.LENGTH_SHORT)
                .show()
        }
    }

    fun stop() {
        runCatching {
            mediaPlayer.stop()
        }
    }

    fun pause() {
        runCatching {
            isPlaying.value = false
            tickerJob?.cancel()
            tickerJob = null
            mediaPlayer.pause()
        }
    }

    /**
     * Returns true at once while prepared is false, and false for a missing file or a failed load;
     * without force, the path already loaded is not reloaded.
     */
    fun prepare(file: File?, force: Boolean, isAutoPlay: Boolean): Boolean {
        if (prepared == false) return true
        if (file == null || !file.exists()) return false
        return runCatching {
            if (force || file.absolutePath != this.file?.absolutePath) {
                // A player that already had a source must be stopped and reset to Idle before
                // setDataSource is accepted.
                if (this.file != null) {
                    mediaPlayer.run {
                        stop()
                        reset()
                    }
                }
                this.file = file
                mediaPlayer.run {
                    setDataSource(application.applicationContext, Uri.fromFile(file))
                    prepare()
                    if (isAutoPlay) play()
                }
            }
            prepared = false
        }.onFailure {
            // Forgetting the file makes the next call with that path reload it; reset returns the
            // player to Idle.
            this.file = null
            runCatching { mediaPlayer.reset() }
        }.isSuccess
    }
}
