/*
 * Switches the gallery to another media bucket: when the id differs from the current one, it
 * records the selection. It then chains a new IO fetch after any running one, which clears cached
 * entries before loading the new bucket.
 */
package app.gallery

import androidx.lifecycle.viewModelScope
import app.mediastore.MediaStoreBucket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class BucketSelectAction(
    private val viewModel: PaletteGalleryViewModel,
    private val bucket: MediaStoreBucket,
) : () -> Unit {
    override fun invoke() {
        val newId = bucket.bucketId
        val current = viewModel.bucketId.value
        if (newId != current) {
            viewModel.bucketSelection.select(newId)
            // Keeping the old job lets the new coroutine join it, so the previous fetch finishes
            // before the entries are cleared.
            val job = viewModel.fetchJob
            viewModel.fetchJob = viewModel.viewModelScope.launch(Dispatchers.IO) {
                job?.join()
                viewModel.filesMap?.entries?.clear()
                // Offset is reset to 0 before fetchMedia runs for the new bucket.
                viewModel.stateFlow.update { it.copy(paginator = viewModel.paginator.copy(offset = 0)) }
                viewModel.fetchMedia(newId, viewModel.isReadPartial)
            }
        }
    }
}
