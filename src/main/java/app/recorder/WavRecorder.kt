package app.recorder

import android.app.Application
import android.media.AudioFormat
import android.media.AudioRecord
import kotlinx.coroutines.CoroutineScope
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.time.Duration
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.newSingleThreadContext

/*
 * Description:
 * A wav creator that saves audio for the given duration
*/
class WavRecorder(
    val duration: Duration,
    val scope: CoroutineScope,
    context: Application
) {
    companion object {
        /**
         * One shared thread for every instance, so recording loops dispatched here run one after
         * another.
         */
        val recordDispatcher = newSingleThreadContext("record_context")
    }

    var recordingJob: Job? = null
    var outputFile: File? = null
    val outputListeners = CopyOnWriteArrayList<StopListener>()

    val outputDir = File(File(context.filesDir, "melririx"), "recordings")

    /**
     * At 48000 Hz, 16-bit mono, one second is 96000 bytes of PCM.
     */
    val sampleRate = 48000
    val channelConfig = AudioFormat.CHANNEL_IN_MONO
    val channels = 1
    val pcmBits = AudioFormat.ENCODING_PCM_16BIT
    val bitsPerSample: Short = 16

    /*
     * Four times the minimum buffer size reported by AudioRecord.
     */
    val bufferSize = AudioRecord.getMinBufferSize(
        sampleRate,
        channelConfig,
        pcmBits
    ) * 4

    val isRecording = MutableStateFlow(false)

    fun interface StopListener {
        fun onRecordingStopped()
    }

    // Holds the recording loop, cancels the job and waits for it to finish.
    suspend fun stop() {
        // Set to true while cancelling so the loop waits and does not read during teardown; reset
        // to false once the job has joined.
        isRecording.value = true
        recordingJob?.cancelAndJoin()
        recordingJob = null
        isRecording.value = false
    }
}
