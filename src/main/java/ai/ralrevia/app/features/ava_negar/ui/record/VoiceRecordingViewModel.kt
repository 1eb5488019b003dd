/*
 * Drives a recording screen by holding the recorder's state in a Compose state and counting
 * elapsed time with a coroutine that ticks every 50 ms. The milliseconds live in a
 * MutableStateFlow and are mapped to whole seconds and deduplicated before being passed to
 * stateFlow with initial value 0, so the screen sees one change per second. The model registers
 * itself as a recorder listener when it is built. Release undoes this: it stops the timer, zeroes
 * the count, frees the media player and unregisters.
 */
package ai.ralrevia.app.features.ava_negar.ui.record

import android.app.Application
import android.content.SharedPreferences
import android.media.MediaPlayer
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.ui.screen.VoicePlayer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import util.stateFlow
import app.ui.screen.AudioRecorder as VoiceRecorder
import app.ui.screen.RecorderState

class VoiceRecordingViewModel(
    val preferences: SharedPreferences,
    val recorder: VoiceRecorder,
    application: Application,
) : AndroidViewModel(application),
    VoiceRecorder.Listener
{
    val player: VoicePlayer =
        VoicePlayer(MediaPlayer(), application)
    private val elapsedMillis = MutableStateFlow(0L)
    // distinctUntilChanged drops repeats, so the twenty ticks from 1000 to 1950 ms yield a single
    // 1.
    val elapsedSeconds = stateFlow(
        SecondsFlow(elapsedMillis).distinctUntilChanged(),
        0
    )
    var timerJob: Job? = null
    val uiState = mutableStateOf<RecorderState>(RecorderState.IdleState)

    /** The record state, as the recording screen names it. */
    val recordState get() = uiState

    /** The elapsed whole seconds, as the recording screen names them. */
    val timerSeconds get() = elapsedSeconds

    /** The elapsed milliseconds; the screen sets 0 to restart the count. */
    val timerValue get() = elapsedMillis

    init {
        recorder.listeners.add(this)
    }

    override fun onRecordingStarted() {
        // Starting a recording cancels any running timer but neither resets the count nor starts a
        // new timer, so startTimer has to be called separately.
        timerJob?.cancel()
        timerJob = null
        uiState.value = RecorderState.RecordingState(true)
    }

    fun startTimer() {
        timerJob?.cancel()
        timerJob = viewModelScope.launch(Dispatchers.IO) {
            while (isActive) {
                delay(50)
                // Each tick adds 50 to whatever the count already holds, so after 40 ticks from
                // zero the count is 2000 and timerSeconds reads 2.
                if (isActive) elapsedMillis.value += 50
            }
        }
    }

    override fun release() {
        timerJob?.cancel()
        timerJob = null
        elapsedMillis.value = 0
        // The player is stopped and then released, and a released MediaPlayer cannot be used
        // again.
        player.mediaPlayer.stop()
        player.mediaPlayer.release()
        recorder.listeners.remove(this)
    }
}
