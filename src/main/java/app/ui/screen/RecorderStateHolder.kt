package app.ui.screen

import android.app.Application
import android.content.SharedPreferences
import android.media.MediaPlayer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * State of the speech-to-text voice recording screen: the recorder and its output file, the
 * preview player, the record state and the elapsed-time timer. [preferences] holds the counter
 * that numbers the default recording names ("defaultNameCounter").
 */
@HiltViewModel
class RecorderStateHolder @Inject constructor(
    application: Application,
    val preferences: SharedPreferences,
) : AndroidViewModel(application) {

    val recorder = AudioRecorder(application)

    val player = VoicePlayer(MediaPlayer(), application)

    val recordState: MutableState<RecorderState> = mutableStateOf(RecorderState.IdleState)

    /** Seconds recorded so far in this take; a paused take keeps its value. */
    val timerValue = MutableStateFlow(0L)

    val timerSeconds: StateFlow<Int> = timerValue
        .map { it.toInt() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, 0)

    var timerJob: Job? = null

    /** Counts on from the current value, one step a second, until the job is cancelled. */
    fun startTimer() {
        timerJob?.cancel()
        timerJob = viewModelScope.launch {
            while (isActive) {
                delay(1000)
                timerValue.value = timerValue.value + 1
            }
        }
    }

    override fun onCleared() {
        timerJob?.cancel()
        recorder.mediaRecorder?.release()
        recorder.mediaRecorder = null
        player.close()
    }
}

/** The stored int under [key], 0 when none is stored. */
internal fun SharedPreferences.getIntValue(key: String): Int = getInt(key, 0)
