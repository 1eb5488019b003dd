package app.melririx.newaudio

import app.preview.state.PreviewState
import java.io.File

/**
 * Stops recording and shows the recorded file as preview.
 *
 * @property viewModel view model managing the recording session
 */
class StopRecordingJob(private val viewModel: AudioUploadViewModel) {
    suspend fun run() {
        viewModel.audioRecorder.let { voiceRecorder ->
            voiceRecorder.recorder.stop()

            // Clearing the timer keeps the duration from growing after the stop.
            voiceRecorder.timerJob?.cancel()
            voiceRecorder.timerJob = null

            // With no output file the path is empty, so the preview gets a file with an empty
            // path.
            voiceRecorder.recorder.outputFile?.absolutePath
                .orEmpty()
                .let(::File)
        }.let(PreviewState::Preview).also { viewModel.selectedSource.value = it }
    }
}
