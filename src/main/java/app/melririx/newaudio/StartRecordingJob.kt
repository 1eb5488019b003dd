/*
 * Starts a WAV recording on the view model's audio recorder. On success it shows the Recording
 * preview and restarts the seconds timer. run picks an unused output file and builds and starts an
 * AudioRecord. It then launches startRecordingTask on the recorder dispatcher and suspends until
 * that task posts its first value to a replay-1 gate flow. That value decides whether the start
 * succeeded. A missing file, a bad AudioRecord or an unstarted record leaves started false, so
 * onFailure runs instead.
 */
package app.melririx.newaudio

import android.media.AudioRecord
import android.media.MediaRecorder
import app.preview.state.PreviewState
import app.recorder.startRecordingTask
import app.recorder.WavRecorder
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Starts a recording session.
 *
 * @property viewModel view model managing the recording session
 * @property onFailure callback triggered when recorder initialization fails
 */
class StartRecordingJob(
    private val viewModel: AudioUploadViewModel,
    private val onFailure: () -> Unit,
) {
    suspend fun run() {
        val voiceRecorder = viewModel.audioRecorder

        var started = false
        voiceRecorder.recorder.apply {
            val file = outputDir.run {
                if (exists() || mkdirs()) {
                    try {
                        // The lambda runs again for each candidate. A name that already exists is
                        // retried with a later timestamp until a free one turns up.
                        generateSequence {
                            File(this, "rec_${System.currentTimeMillis()}.wav")
                        }.first { file -> !file.exists() }
                    } catch (se: SecurityException) {
                        // A SecurityException from checking the file gives a null file, which
                        // skips recording and ends in onFailure.
                        null
                    }
                } else null
            }
            // outputFile is set even when it is null; StopRecordingJob and onRecordingStopped
            // later read the path from it.
            this.outputFile = file

            if (file != null) {
                val record = try {
                    AudioRecord(
                        MediaRecorder.AudioSource.MIC,
                        sampleRate,
                        channelConfig,
                        pcmBits,
                        bufferSize,
                    )
                } catch (ex: IllegalArgumentException) {
                    // The AudioRecord constructor throws IllegalArgumentException for unsupported
                    // rate, channel, encoding or buffer values.
                    null
                }
                if (record != null) {
                    try {
                        record.startRecording()
                        started = true
                    } catch (ex: IllegalStateException) {
                        // startRecording throws IllegalStateException when the AudioRecord did not
                        // initialize.
                        started = false
                    }
                    if (started) {
                        // Waits for the recording task to report whether it started.
                        started = MutableSharedFlow<Boolean>(replay = 1).also { signal ->
                            recordingJob = scope.launch(
                                context = WavRecorder.recordDispatcher,
                                block = { startRecordingTask(
                                    scope = this,
                                    outputFile = file,
                                    gate = signal,
                                    recorder = this@apply,
                                    audioRecord = record,
                                ) },
                            )
                        }.first()
                    }
                }
            }
        }

        if (started) {
            viewModel.selectedSource.value = PreviewState.Recording
            voiceRecorder.run {
                // Cancelling the old timer and zeroing durationState makes the displayed seconds
                // restart at 0 for each new recording.
                timerJob?.cancel()
                timerJob = null
                durationState.value = 0L
                timerJob?.cancel()
                timerJob = scope.launch(
                    context = Dispatchers.IO,
                    block = TimerLoopJob(voiceRecorder),
                )
            }
        } else {
            onFailure()
        }
    }
}
