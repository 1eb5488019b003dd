/*
 * Loads media-store buckets and images into state flows and reports selection results through a
 * one-slot effect channel. Each load runs on the IO dispatcher. It cancels and awaits the previous
 * job, sets the UI state to NoNavigation, fills the bucket and/or image list, then sets
 * ChatInitialState. Every state write goes through a compare-and-set loop that rereads the value
 * and retries if another writer changed it in between.
 */
package app.cyraro.gallery

import android.app.Application
import androidx.compose.runtime.mutableLongStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.gallery.ImageResult
import app.mediastore.MediaStoreBucketView as MediaStoreBucket
import app.mediastore.MediaStoreReader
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
import ai.ralrevia.app.R

class CyraroGalleryViewModel(
    private val galleryReader: MediaStoreReader,
    private val application: Application,
    internal val galleryState: SelectionHolder,
) : AndroidViewModel(application) {
    private val _uiState: MutableStateFlow<ChatUiState> = MutableStateFlow(NoNavigation)
    val uiState = _uiState.asStateFlow()

    private val _images = MutableStateFlow<List<Any>>(emptyList())
    val images = _images.asStateFlow()

    /**
     * Cleared by imageSelectedCoroutine after an unreadable or too-small image; this class itself
     * never reads or writes it.
     */
    internal var processing = false

    private val _buckets = MutableStateFlow<List<Any>>(emptyList())
    val buckets = _buckets.asStateFlow()

    /**
     * Long.MIN_VALUE is the id this class gives the all-images bucket, so the initial selection is
     * that bucket.
     */
    private val _bucketId = mutableLongStateOf(Long.MIN_VALUE)
    val bucketId = _bucketId

    /**
     * With one slot and DROP_OLDEST, send never suspends; an effect not yet received is replaced
     * by the newer one.
     */
    private val _effects = Channel<ImageResult>(
        capacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    val effects = _effects

    var fetchJob: Job? = null

    private suspend fun getBuckets() {
        // The query sits inside the retry loop, so a lost compare-and-set repeats the whole query
        // rather than reusing its result.
        while (true) {
            val value = _buckets.value
            val update = buildList {
                galleryReader.queryBuckets()
                    .let { data ->
                        addAll(data)
                        // The all-images entry is prepended only when the reader returned at least
                        // one bucket; an empty result stays an empty list.
                        if (isNotEmpty()) {
                            add(0, MediaStoreBucket(Long.MIN_VALUE, application.getString(R.string.all_images)))
                        }
                    }
            }

            if (_buckets.compareAndSet(value, update)) {
                break
            }
        }
    }

    internal suspend fun changeBucketId(
        job: Job?,
        bucketId: Long,
    ) {
        // Waits for the given job to finish before writing state, so its writes cannot interleave
        // with this load.
        job?.let {
            if (job.isActive) {
                job.cancelAndJoin()
            }
        }

        while (true) {
            val value = _uiState.value
            if (_uiState.compareAndSet(value, NoNavigation)) {
                getBucketImages(bucketId)
                break
            }
        }

        while (true) {
            val value = _uiState.value
            if (_uiState.compareAndSet(value, ChatInitialState)) {
                break
            }
        }
    }

    private suspend fun getBucketImages(bucketId: Long) {
        while (true) {
            val value = _images.value
            // The allow filter drops entries whose lowercased type is one of the four listed image
            // types; the query reruns on each retry.
            val files = galleryReader.getFiles(
                bucketId = bucketId,
                allow = { it.lowercase() !in listOf("image/gif", "image/avif", "image/jp2", "image/tiff") },
            )

            if (_images.compareAndSet(value, files)) {
                break
            }
        }
    }

    /**
     * Full access reloads the bucket list, then the images of the all-images bucket. The old job
     * is read before fetchJob is replaced, so the new coroutine can cancel and await it.
     */
    fun fetchImagesFullAccess() {
        val currentJob = fetchJob
        fetchJob = viewModelScope.launch(context = Dispatchers.IO) {
            currentJob?.let {
                if (currentJob.isActive) {
                    currentJob.cancelAndJoin()
                }
            }

            while (true) {
                val value = _uiState.value
                if (_uiState.compareAndSet(value, NoNavigation)) {
                    getBuckets()
                    break
                }
            }

            getBucketImages(Long.MIN_VALUE)

            while (true) {
                val value = _uiState.value
                if (_uiState.compareAndSet(value, ChatInitialState)) {
                    break
                }
            }
        }
    }

    /**
     * Partial access skips the bucket query and reloads only the all-images list, leaving earlier
     * buckets untouched.
     */
    fun fetchImagesPartialAccess() {
        val currentJob = fetchJob
        fetchJob = viewModelScope.launch(context = Dispatchers.IO) {
            currentJob?.let {
                if (currentJob.isActive) {
                    currentJob.cancelAndJoin()
                }
            }

            while (true) {
                val value = _uiState.value
                if (_uiState.compareAndSet(value, NoNavigation)) {
                    getBucketImages(Long.MIN_VALUE)
                    break
                }
            }

            while (true) {
                val value = _uiState.value
                if (_uiState.compareAndSet(value, ChatInitialState)) {
                    break
                }
            }
        }
    }

    /**
     * Dispatchers.Main.immediate sends without redispatching when the caller is already on the
     * main thread.
     */
    fun postEffect(effect: ImageResult) {
        viewModelScope.launch(context = Dispatchers.Main.immediate) {
            _effects.send(effect)
        }
    }
}
