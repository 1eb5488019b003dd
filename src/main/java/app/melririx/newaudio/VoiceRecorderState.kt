package app.melririx.newaudio

import android.app.Application
import kotlinx.coroutines.CoroutineScope
import app.recorder.WavRecorder
import java.io.File
import kotlin.time.Duration
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.stateIn

/**
 * Wraps [WavRecorder] to expose recording duration and handle cleanup.
 *
 * @property sessionId id passed to the recorder
 * @property callback callback invoked when recording stops
 * @property scope coroutine scope used for the duration state and the recorder
 */
class VoiceRecorderState(
    context: Application,
    val sessionId: Duration,
    val scope: CoroutineScope,
    val callback: (File) -> Unit,
) : WavRecorder.StopListener {

    /**
     * Called when the recorder stops on its own; the timer stops and the callback receives the
     * output file.
     */
    override fun onRecordingStopped() {
        timerJob?.cancel()
        timerJob = null

        val file = File(recorder.outputFile?.absolutePath.orEmpty())
        callback(file)
    }

    var timerJob: Job? = null
    val durationState = MutableStateFlow(0L)
    /**
     * Duplicate seconds are dropped, and sharing stops 5 seconds after the last subscriber leaves.
     */
    val duration = RecorderTimerFlow(durationState).distinctUntilChanged().stateIn(
        scope = scope,
        started = SharingStarted.WhileSubscribed(stopTimeoutMillis = 5_000),
        initialValue = 0,
    )

    val recorder = WavRecorder(sessionId, scope, context).apply {
        // Registers this object at creation; clear removes it so later stops no longer reach the
        // callback.
        outputListeners.add(this@VoiceRecorderState)
    }

    suspend fun clear() {
        timerJob?.cancel()

        timerJob = null

        durationState.value = 0L
        // Stopping happens before the listener is removed, so this stop may still call the
        // callback.
        recorder.stop()
        recorder.outputListeners.remove(this)

    }
}
