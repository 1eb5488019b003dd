/*
 * When a share is requested, launches an IO job that renders the selected item's text into a PDF
 * named by fileName. The job stores the PDF as the view model's cacheFile, sets the preparing flag
 * and clears the request.
 */
package app.ui.actions

import android.content.Context
import app.files.createPdf
import app.state3.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PrepareShareFileEffect(
    private val viewModel: ArchiveListViewModel,
    private val scope: CoroutineScope,
    private val shareRequested: MutableState<Boolean>,
    private val context: Context,
    private val fileName: MutableState<String>,
    private val isPreparing: MutableState<Boolean>,
) {
    suspend fun execute() {
        if (shareRequested.value) {
            // Any earlier preparation is cancelled before a new one starts
            viewModel.uploadJob?.cancel(null)
            viewModel.uploadJob = scope.launch(Dispatchers.IO) {
                val selected = viewModel.getSelectedItem()
                // A missing selection gives empty content.
                val content = selected?.text.orEmpty()
                val file = createPdf(fileName.value.orEmpty(), content, context)
                viewModel.cacheFile = file
                isPreparing.value = true
                shareRequested.value = false
            }
        } else {
            // When no share is requested, any running preparation job is cancelled.
            viewModel.uploadJob?.cancel(null)
        }
    }
}
