/*
 * Loads gallery buckets and images from a MediaStoreReader on the IO dispatcher and exposes them,
 * with a load state, as read-only StateFlows. Each fetch method launches one job that first
 * cancels and awaits the previous fetchJob. It then sets loadState to NoNavigation, fills the
 * lists, and sets ChatInitialState. Long.MIN_VALUE is the bucket id of the prepended all entry and
 * of fetches with no chosen bucket. Image check results travel separately through a one-slot
 * channel.
 */
package app.gallery

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import ai.ralrevia.app.R
import app.mediastore.MediaStoreBucketView as MediaStoreBucket
import app.mediastore.MediaStoreFileView as MediaStoreImage
import app.mediastore.MediaStoreReader
import app.palette.filter.EditOperation
import app.ui3.ChatInitialState
import app.ui3.ChatUiState
import app.ui3.NoNavigation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class PaletteGalleryViewModel(
    private val galleryReader: MediaStoreReader,
    private val application: Application,
    private val type: EditOperation
) : AndroidViewModel(application) {

    private val loadState = MutableStateFlow<ChatUiState>(NoNavigation)

    val loadStateFlow = loadState.asStateFlow()
    private val images = MutableStateFlow<List<MediaStoreImage>>(listOf())

    val imagesFlow = images.asStateFlow()
    private val buckets = MutableStateFlow<List<MediaStoreBucket>>(listOf())

    val bucketsFlow = buckets.asStateFlow()
    /**
     * Compose state that starts at Long.MIN_VALUE, the same id the prepended all bucket carries.
     */
    internal val bucketId = mutableStateOf(Long.MIN_VALUE)

    val bucketIdFlow = bucketId

    fun changeBucketId(bucketId: Long) {
        // Capture the running job before replacing it, so the new coroutine can cancel it and
        // wait, keeping a slower old fetch from overwriting newer images.
        val oldJob = fetchJob
        fetchJob = viewModelScope.launch(Dispatchers.IO) {
            // A newer request replaces any fetch that is still running
            if (oldJob?.isActive == true) oldJob.cancelAndJoin()
            loadState.update { NoNavigation }
            getBucketImages(bucketId)
            loadState.update { ChatInitialState }
        }
    }

    private var fetchStarted = false
    internal var fetchJob: Job? = null

    /**
     * With one slot and DROP_OLDEST, send never suspends, and an unread result is replaced by the
     * newest one.
     */
    private val events = Channel<ImageResult>(capacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /**
     * Exposed as the Channel itself, so each result goes to a single receiver once.
     */
    val eventsFlow = events

    fun fetchImagesFullAccess() {
        val oldJob = fetchJob
        fetchJob = viewModelScope.launch(Dispatchers.IO) {
            if (oldJob?.isActive == true) oldJob.cancelAndJoin()
            loadState.update { NoNavigation }
            getBuckets()
            getBucketImages(Long.MIN_VALUE)
            loadState.update { ChatInitialState }
        }
    }

    fun fetchImagesPartialAccess() {
        val oldJob = fetchJob
        fetchJob = viewModelScope.launch(Dispatchers.IO) {
            if (oldJob?.isActive == true) oldJob.cancelAndJoin()
            loadState.update { NoNavigation }
            getBucketImages(Long.MIN_VALUE)
            loadState.update { ChatInitialState }
        }
    }

    private suspend fun getBucketImages(bucketId: Long) {
        images.update {
            galleryReader.getFiles(bucketId) { true }
        }
    }

    private suspend fun getBuckets() {
        buckets.update {
            // For example, two queried buckets give three entries with all at index 0, while none
            // gives an empty list.
            buildList {
                addAll(galleryReader.queryBuckets())
                // Prepend an "all" entry when there is at least one bucket
                if (isNotEmpty())
                    add(0, MediaStoreBucket(Long.MIN_VALUE, application.getString(R.string.all)))
            }
        }
    }


    companion object {
        fun emitResult(viewModel: PaletteGalleryViewModel, result: ImageResult) {
            // Launches in the view model's own scope on Main.immediate, so send runs at once when
            // already on the main thread.
            viewModel.viewModelScope.launch(Dispatchers.Main.immediate) {
                viewModel.events.send(result)
            }
        }
    }

    /**
     * Takes only the EditOperation, so an implementation must supply the reader and Application
     * itself.
     */
    interface Factory {
        fun create(type: EditOperation): PaletteGalleryViewModel
    }
  
}
