/*
 * Takes each archive row emitted by the repository flow and loads it into the view model. It
 * converts the row to a MenuAction, shows its text as the title and makes that text the first
 * undo-history entry. It then resolves the audio path and prepares the player without auto-play
 * when the file exists. A path that cannot be resolved or a missing file sets the error flag, and
 * archiveStateFlow always receives the converted value, or null, last.
 */
package archive.detail

import android.net.Uri
import androidx.core.net.toFile
import archive.detail.MenuAction
import app.actions.toMenuAction
import app.state4.QuanomexItemEntity as ArchiveEntity
import kotlinx.coroutines.flow.FlowCollector
import java.io.File

class ArchiveDetailCollector(val viewModel: ArchiveDetailViewModel) : FlowCollector<ArchiveEntity?> {
    override suspend fun emit(value: ArchiveEntity?) {
        val archive: MenuAction?
        if (value != null) {
            archive = value.toMenuAction()
            viewModel.titleState.value = archive.text
            viewModel.titles[0] = archive.text
            val file: File = try {
                // Paths written as "file:" URIs go through Uri.toFile; any other string is used as
                // a plain path.
                if (archive.fileName.startsWith("file:")) {
                    Uri.parse(archive.fileName).toFile()
                } else {
                    File(archive.fileName)
                }
            } catch (e: Exception) {
                viewModel.errorState.value = true
                viewModel.archiveStateFlow.value = archive
                // The early return skips preparing the player and the assignment at the end, so
                // the archive is published here.
                return
            }
            // A missing audio file is reported as an error instead of being played
            if (file.exists()) {
                viewModel.player.prepare(File(file.absolutePath), force = false, isAutoPlay = false)
            } else {
                viewModel.errorState.value = true
            }
        } else {
            archive = null
        }

        viewModel.archiveStateFlow.value = archive
    }
}
