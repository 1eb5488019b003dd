/*
 * When an export is requested, launches an IO job that writes the selected item's text into an
 * export file named by fileName. The job stores the file as the view model's cacheFile, sets the
 * preparing flag and clears the request. It is kept in uploadJob, so a new request or a cleared
 * request cancels it.
 */
package app.ui.actions

import android.content.Context
import app.files.createExportFile
import app.state3.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PrepareExportFileEffect(
    private val viewModel: ArchiveListViewModel,
    private val scope: CoroutineScope,
    private val exportRequested: MutableState<Boolean>,
    private val context: Context,
    private val fileName: MutableState<String>,
    private val isPreparing: MutableState<Boolean>,
) {
    suspend fun execute() {
        if (exportRequested.value) {
            // Any earlier preparation is cancelled before a new one starts
            viewModel.uploadJob?.cancel(null)
            viewModel.uploadJob = scope.launch(Dispatchers.IO) {
                val selected = viewModel.getSelectedItem()
                // A missing selection yields empty content rather than skipping the file.
                val content = selected?.text.orEmpty()
                val name = fileName.value.orEmpty()
                val file = withContext(Dispatchers.IO) {
                    createExportFile(context, name, content)
                }
                viewModel.cacheFile = file
                isPreparing.value = true
                exportRequested.value = false
            }
        } else {
            viewModel.uploadJob?.cancel(null)
        }
    }
}
