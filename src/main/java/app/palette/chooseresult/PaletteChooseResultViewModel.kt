/*
 * Manages the choose-result screen: a fixed list of local image paths, where the image at index n
 * is downloaded from imageUrl plus "/n+1" through the repository. Downloads start from the init
 * collectors, which react to the network becoming available and to pendingIndex changes, or from
 * direct downloadImage calls. Each download runs on Dispatchers.IO, is tracked in downloadJobs and
 * replaces any running job for the same index. Outcomes land in uiState, in _failedIndices for
 * 404s (later skipped) and in _images as a fresh lastModified timestamp.
 */
package app.palette.chooseresult

import android.content.SharedPreferences
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network.result.Result.ErrorResult
import app.network.result.DataSourceException.RemoteDataSourceException
import app.network.result.Result.SuccessResult
import app.ui3.ChatInitialState
import app.ui3.ChatUiState
import app.ui3.ClearInputEvent
import app.ui3.NoNavigation
import app.ui3.UiError
import app.ui3.UiExceptionMapper
import app.utils.data.NetworkAvailability
import app.utils.data.NetworkHandler
import app.utils.data.NetworkStatusTracker
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import palette2.PaletteChooseResultRepository

class PaletteChooseResultViewModel(
    private val imageUrl: String,
    private val imagePaths: List<String>,
    private val repository: PaletteChooseResultRepository,
    private val errorMapper: UiExceptionMapper,
    internal val networkHandler: NetworkHandler,
    internal val sharedPref: SharedPreferences,
    networkStatusTracker: NetworkStatusTracker
) : ViewModel() {

    /**
     * Takes only the per-screen base URL and paths; the other constructor dependencies are left to
     * the implementation.
     */
    interface ViewModelFactory {
        fun create(
            imageUrl: String,
            imagePaths: List<String>
        ): PaletteChooseResultViewModel
    }

    /**
     * Starts as ChatInitialState, becomes NoNavigation while a download runs, then
     * ClearInputEvent, UiError or ChatInitialState again.
     */
    private val uiState =
        MutableStateFlow<ChatUiState>(value = ChatInitialState)
    val state = uiState.asStateFlow()

    /**
     * Eagerly starts collecting at creation, so the status is current before the UI subscribes;
     * Unavailable is shown until the first emission.
     */
    val networkStatus = networkStatusTracker.networkStatus
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = NetworkAvailability.Unavailable
        )

    private val _images = MutableStateFlow<List<ImagePathData>>(value = emptyList())
    val imagesState = _images.asStateFlow()

    private val _failedIndices = MutableStateFlow<List<Int>>(value = emptyList())
    val failedIndicesState = _failedIndices.asStateFlow()

    private val _pendingIndex = MutableStateFlow(value = 0)
    val pendingIndexState = _pendingIndex.asStateFlow()

    /**
     * Read once at construction, defaulting to true. tooltipVisible exposes this same
     * MutableState, so a write through it changes the value here but not the stored preference.
     */
    private val _showTooltip =
        mutableStateOf(sharedPref.getBoolean("showCheckBoxTooltip", true))
    val tooltipVisible = _showTooltip

    // Keep download jobs by index
    internal val downloadJobs = SnapshotStateMap<Int, Job?>()

    init {
        _images.update {
            buildList {
                for (path in imagePaths) {
                    // Each entry starts with lastModified 0. A later nonzero value shows that a
                    // download of that path has succeeded.
                    add(ImagePathData(lastModified = 0L, imagePath = path))
                }
            }
        }

        viewModelScope.launch {
            // collectLatest cancels the previous block on each new status. The download for index
            // 0 runs only when the status is Available and the first file is still missing on
            // disk.
            networkStatusTracker.networkStatus.collectLatest {
                if (it is NetworkAvailability.Available) {
                    imagesState.value.firstOrNull()?.also {
                        if (!File(it.imagePath).exists()) {
                            launch { downloadImage(index = 0) }
                        }
                    }
                }
            }
        }

        viewModelScope.launch {
            // pendingIndex starts at 0, so this also tries index 0 right at creation if its file
            // is absent, whatever the network state. Out-of-range indices are ignored.
            _pendingIndex.collectLatest { index ->
                if (index < imagesState.value.size &&
                    !File(imagesState.value[index].imagePath).exists()
                ) {
                    downloadImage(index = index)
                }
            }
        }

    }

    fun downloadImage(index: Int) {

        // With an empty list, size - 1 is -1, so every index returns here.
        if (imagesState.value.size - 1 < index) return

        // Indices whose image was not found are not requested again
        if (failedIndicesState.value.contains(index)) return

        // Server numbering is one-based: index 0 with base "u" requests "u/1".
        val imageUrl = imageUrl + "/${index + 1}"

        if (imagesState.value.size - 1 >= index) {

            // Cancels any earlier job for this index before starting a new one, so two downloads
            // never write the same destination at once.
            if (downloadJobs.containsKey(index)) {
                downloadJobs[index]?.cancel()
                downloadJobs[index] = null
            }

            val path = imagesState.value.get(index).imagePath

            val job = viewModelScope.launch(Dispatchers.IO) {

                // Marks the start of a download. A later start for another index overwrites any
                // result state still shown.
                uiState.update { NoNavigation }

                val result = repository.downloadFile(
                    url = imageUrl,
                    destination = path,
                    progressListener = { _, _ -> }
                )

                // Failures on one index do not cancel the downloads of other indices; each job
                // only updates shared state.
                when (result) {
                    is ErrorResult -> {
                        val exception = result.error

                        // A 404 is not shown as an error. The index is recorded and the state is
                        // reset, so the screen returns to its initial state.
                        if (exception is RemoteDataSourceException && exception.code == 404) {
                            // Remember the missing index so it is not requested again
                            _failedIndices.update { failed ->
                                if (!failed.contains(index)) failed + listOf(index) else failed
                            }
                            uiState.update { ChatInitialState }
                        } else {
                            uiState.update {
                                UiError(errorMapper.toMessage(exception))
                            }
                        }
                    }

                    is SuccessResult -> {
                        uiState.update { ClearInputEvent }

                        // Every entry sharing this path gets the new timestamp, which changes
                        // imagesState even though the path itself is unchanged.
                        _images.update { images ->
                            images.map {
                                if (it.imagePath == path) {
                                    it.copy(lastModified = System.currentTimeMillis())
                                } else it
                            }
                        }
                    }
                }
            }

            // The handler receives this view model and the index and runs however the job ends,
            // including on cancellation.
            job.invokeOnCompletion(handler = EntryRemover(viewModel = this, index = index))
            downloadJobs[index] = job
        }
    }

}
