/*
 * Prepares the view model's audio player with the item's file, and runs again whenever the
 * download item changes.
 */
package melririx.detail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.files2.ProcessedFileView
import java.io.File

@Composable
internal fun FileCleanupEffect(downloadItem: ProcessedFileView, viewModel: MelririxDetailViewModel) {
    LaunchedEffect(downloadItem) {
        viewModel.audioPlayer.prepare(File(downloadItem.filePath), true, true)
    }
}
