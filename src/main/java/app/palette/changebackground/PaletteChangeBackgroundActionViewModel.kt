/*
 * Backs the change-background screen. It rebuilds screen state from the saved store snapshot,
 * keeps an undo and redo history of result images, and on creation starts IO coroutines that feed
 * network status, request progress, prompt history and processed requests into the shared uiState.
 * The helper classes in this package take the view model and read or update uiState, eventChannel,
 * repository and rateLimiter directly, so those members stay internal. Persisted inputs go through
 * the store in three ways: a full initial save, a cleared builder on reset, or a debounced prompt
 * update.
 */
package app.palette.changebackground

import ai.ralrevia.app.features.palette.changeBackground.data.PaletteChangeBackgroundRepository
import android.app.Application
import android.content.SharedPreferences
import android.net.Uri
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.IntSize
import androidx.core.net.toFile
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.config.dao.ConfigRepository
import app.network.result.Result
import app.palette.changebackground.data.SelectedSampleProto
import app.palette.requests.PaletteChangeBackgroundRequestHandler
import app.editing.pipeline.PaletteActiveStateManager
import app.palette.state.PaletteFeature
import app.palette.state.PaletteState.ChangeBackground.ImageType
import app.palette.state.toChangeBackgroundState
import app.palette.state.toProto
import app.utils.data.NetworkAvailability
import app.utils.data.NetworkStatusTracker
import app.utils.image.ImageTransform
import app.utils.image.loadImageSize
import app.utils.ratelimit.RateLimitedFeature
import app.utils.ratelimit.RateLimitedSender
import app.utils.ratelimit.RateLimiter
import app.utils.state.FileSaveStateManager
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.io.File
import kotlin.time.Duration.Companion.seconds

/**
 * Created through the assisted Factory with the input image path and mask path; every other
 * dependency is injected.
 */
class PaletteChangeBackgroundActionViewModel @AssistedInject constructor(
    internal val repository: PaletteChangeBackgroundRepository,
    private val configRepository: ConfigRepository,
    private val activeStateManager: PaletteActiveStateManager,
    private val store: PaletteChangeBackgroundActionScreenStore,
    private val sharedPref: SharedPreferences,
    @Assisted("inputImagePath") private val inputImagePath: String,
    @Assisted("maskPath") private val maskPath: String,
    private val requestManagerHandler: PaletteChangeBackgroundRequestHandler,
    fileSaveStateManager: FileSaveStateManager,
    application: Application,
    networkStatusTracker: NetworkStatusTracker,
    rateLimiterFactory: RateLimiter.RateLimiterFactory,
) : AndroidViewModel(application) {

    /**
     * A snapshot of the stored state, taken once at construction; the fields below are seeded from
     * it.
     */
    private val savedState = store.state.value.toChangeBackgroundState()

    /**
     * Seeded before uiState is built, because the undo, redo and has-result flags used there are
     * read from this helper.
     */
    internal val undoRedoHelper = ActionStateHolder().apply {
        actionsState.value = savedState.resultPaths.map { ImageItem(it) }
        undoActionState.value = savedState.undoneResultPaths.map { ImageItem(it) }
    }

    private val selectedSample = savedState.selectedSample

    /**
     * The shown image is the newest result, or the input image when there are no results; for
     * example, results [a, b] show b.
     */
    internal val uiState = run {
        val imagePath = savedState.resultPaths.lastOrNull() ?: inputImagePath
        val isResultEmpty = savedState.resultPaths.isEmpty()
        val canUndo = undoRedoHelper.canUndo.value
        val canRedo = undoRedoHelper.canRedo.value
        val hasResult = undoRedoHelper.hasResult.value
        val promptModeData = PromptState()
        val imageModeData = ImageModeState()
        val colorModeData = ColorPickerState()
        val state = PaletteChangeBackgroundActionScreenState(
            imagePath,
            isResultEmpty,
            savedState.mode,
            promptModeData,
            imageModeData,
            colorModeData,
            false,
            null,
            null,
            true,
            !isResultEmpty,
            true,
            hasResult,
            canUndo,
            canRedo,
            IntSize.Zero,
            false,
            false,
            false,
        )
        // The mode holders are filled after they are passed to the state object, so the restored
        // prompt, colors and category are reached through that state.
        promptModeData.setPrompt(savedState.prompt)
        savedState.customColors.forEach {
            colorModeData.selectColor(it)
        }
        val selectedColor = savedState.selectedColor
        if (selectedColor != null) {
            val actualColor = ColorSelection.ActualColor(selectedColor)
            // Only restore the selection if the color is still offered
            if (colorModeData.colors.filterIsInstance<ColorSelection.ActualColor>().contains(actualColor)) {
                colorModeData.setSelectedColor(actualColor)
            } else {
                colorModeData.setSelectedColor(null)
            }
        } else {
            colorModeData.setSelectedColor(null)
        }
        imageModeData.setCategory(savedState.category)
        val customImageUri = savedState.customImageUri
        // A saved custom image is restored as the selected choice and clears any sample selection.
        if (customImageUri != null) {
            imageModeData.customImageUri.value = customImageUri
            imageModeData.setCustomImageSelected(true)
            imageModeData.selectedSample.value = null
            if (savedState.selectedImageType != ImageType.GalleryImage) {
                if (imageModeData.isCustomImageSelected()) {
                    imageModeData.setCustomImageSelected(false)
                } else {
                    imageModeData.selectedSample.value = null
                    imageModeData.setCustomImageSelected(true)
                }
            }
        }
        // A restored state that fails its validity check is adjusted with withValidMode before it
        // is exposed.
        MutableStateFlow(if (!state.isValid) state.withValidMode() else state)
    }

    val uiStateFlow = uiState.asStateFlow()

    /**
     * With capacity one, a second send suspends until the screen receives the first event.
     */
    internal val eventChannel = Channel<ScreenEvent>(1)
    val events: ReceiveChannel<ScreenEvent> = eventChannel

    /**
     * Collected eagerly from creation, starting from Offline until the tracker emits.
     */
    private val networkStatusFlow = networkStatusTracker.networkStatusTracker.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        NetworkAvailability.Offline,
    )

    val imageTransform = mutableStateOf(ImageTransform.Identity)

    internal val rateLimiter = RateLimitedSender<Unit>(
        this,
        RateLimitedFeature.PaletteChangeBackground,
        rateLimiterFactory,
        2131690036,
    )

    var hasStarted = false
    private var syncJob: Job? = null
    private val firstPromptPreferenceListener = FirstPromptPreferenceListener(this)

    /**
     * The initial inputs are saved and the feature is marked active only when it is not already
     * active, so a view model created while the feature is active leaves the stored state as it
     * is.
     */
    init {
        if (!activeStateManager.isActive(PaletteFeature.ChangeBackgroundAction)) {
            val state = uiState.value
            val mode = state.mode.toProto()
            val prompt = state.promptModeData.prompt
            val selectedColor = state.colorModeData.selectedColor?.color?.toArgb()
            val imageModeData = state.imageModeData
            val categoryKey = imageModeData.category.key
            val customImagePath = imageModeData.customImageUri.value?.toFile()?.absolutePath
            val selectedSampleProto = imageModeData.selectedSample.value?.let {
                SelectedSampleProto.newBuilder()
                    .setSmallImageUrl(it.smallUrl)
                    .setCategory(it.category.key)
                    .build()
            }
            // A selected sample takes priority over a custom image, and a custom image takes
            // priority over none.
            val selectedImageType = when {
                imageModeData.selectedSample.value != null -> ImageType.SampleImage
                imageModeData.isCustomImageSelected() -> ImageType.GalleryImage
                else -> ImageType.None
            }.toProto()
            store.saveInitialState(
                inputImagePath,
                maskPath,
                mode,
                prompt,
                categoryKey,
                selectedImageType,
                selectedColor,
                selectedSampleProto,
                customImagePath,
            )
            activeStateManager.setActive(PaletteFeature.ChangeBackgroundAction)
        }
        sharedPref.registerOnSharedPreferenceChangeListener(firstPromptPreferenceListener)
        fetchGallerySamples()
        fileSaveStateManager.reset()

        // Loads the input image size off the main thread and stores it in the state.
        viewModelScope.launch(Dispatchers.IO) {
            uiState.update {
                val size = loadImageSize(Uri.parse(inputImagePath))
                it.copy(imageSize = IntSize(size.width, size.height))
            }
        }
        // Measures each image in the undo history and updates the shown-image entry for its path.
        viewModelScope.launch(Dispatchers.IO) {
            for (image in undoRedoHelper.showingImages) {
                val size = loadImageSize(Uri.parse(image.path))
                uiState.update {
                    it.changeShowingImage(image.path, IntSize(size.width, size.height), undoRedoHelper)
                }
            }
        }
        viewModelScope.launch(Dispatchers.IO) {
            networkStatusFlow.collect(ProcessingStateCollector(this@PaletteChangeBackgroundActionViewModel))
        }
        // Each request event clears the loading data; the content of the event is not used.
        viewModelScope.launch(Dispatchers.IO) {
            for (event in requestManagerHandler.requestEvents) {
                uiState.update { it.copy(loadingData = null) }
            }
        }
        // collectLatest cancels a running update when a newer request state arrives, so only the
        // latest one is guaranteed to finish.
        viewModelScope.launch(Dispatchers.IO) {
            requestManagerHandler.requestState.collectLatest {
                ErrorDataUpdater(this@PaletteChangeBackgroundActionViewModel).run(it)
            }
        }
        viewModelScope.launch(Dispatchers.IO) {
            repository.getPromptHistory().collectLatest {
                SavedImageListLoader(this@PaletteChangeBackgroundActionViewModel).load(it)
            }
        }
        // Each processed-request list is dispatched, and a newer list cancels a dispatch that is
        // still waiting, for example on a full event channel.
        viewModelScope.launch(Dispatchers.IO) {
            repository.getProcessedRequests().collectLatest {
                ActionDispatcher(this@PaletteChangeBackgroundActionViewModel).dispatch(it)
            }
        }
    }

    /**
     * Clears the in-memory prompt, color and image choices, sets the prompt holder's first-prompt
     * flag to false, and returns the colors to the defaults. The same fields are then cleared in
     * the store. Mode and result history are left unchanged.
     */
    internal fun resetState() {
        val state = uiState.value
        val promptModeData = state.promptModeData
        promptModeData.setPrompt("")
        promptModeData.isFirstPrompt.value = false
        val colorModeData = state.colorModeData
        colorModeData.setSelectedColor(null)
        colorModeData.setColors(colorModeData.defaultColors)
        val imageModeData = state.imageModeData
        imageModeData.selectedSample.value = null
        imageModeData.customImageUri.value = null
        imageModeData.setCustomImageSelected(false)
        val builder = store.currentStateBuilder()
        builder.clearPrompt()
        builder.clearSelectedColor()
        builder.clearCustomColors()
        builder.clearCustomImagePath()
        builder.clearSelectedImageType()
        builder.clearSelectedSample()
        builder.clearCategory()
        store.update(builder.build())
    }

    /**
     * Runs on IO without being awaited, so callers continue before the repository is cleared.
     */
    internal fun clearProcessedItems() {
        viewModelScope.launch(Dispatchers.IO) {
            repository.clearProcessedItems()
        }
    }

    /**
     * Skips samples that are already downloaded or downloading, so repeated fetches do not start a
     * second download.
     */
    private fun downloadSmallImageOfGallerySample(sample: ImageSampleView) {
        val downloadState = sample.downloadState.value
        if (downloadState !is DownloadState.Downloaded && downloadState !is DownloadState.Downloading) {
            viewModelScope.launch(Dispatchers.IO) {
                SmallImageDownloader(sample, this@PaletteChangeBackgroundActionViewModel).run()
            }
        }
    }

    /**
     * Loads gallery samples from the local config. When none are cached, it syncs from the server
     * and, if the sync returned entries, runs again in a new coroutine to read them.
     */
    private fun fetchGallerySamples() {
        viewModelScope.launch(Dispatchers.IO) {
            uiState.value.imageModeData.setFetchState(FetchState.Loading)
            val localSamples = configRepository.getChangeBackgroundSamples()
            if (localSamples.isEmpty()) {
                // Nothing cached yet: sync from the server and retry once there is data
                when (val result = configRepository.syncChangeBackgroundSamples()) {
                    is Result.Error -> {
                        uiState.value.imageModeData.setFetchState(FetchState.Error)
                    }

                    is Result.Success -> {
                        // A successful sync with zero entries still leaves nothing to show, so it
                        // is treated as an error.
                        if (result.data.count == 0) {
                            uiState.value.imageModeData.setFetchState(FetchState.Error)
                        } else {
                            fetchGallerySamples()
                        }
                    }
                }
                return@launch
            }
            val sampleEntities = repository.getGallerySamples(localSamples)
            val samples = sampleEntities.map {
                val category = ImageCategory.fromKey(it.category)
                // A missing path, or a stored path whose file no longer exists, becomes an empty
                // string.
                val smallImagePath = it.smallImagePath ?: ""
                val largeImagePath = it.largeImagePath ?: ""
                ImageSampleView(
                    category,
                    it.smallImageUrl,
                    it.largeImageUrl,
                    if (File(smallImagePath).exists()) smallImagePath else "",
                    if (File(largeImagePath).exists()) largeImagePath else "",
                )
            }
            uiState.value.imageModeData.setFetchState(FetchState.Success)
            uiState.value.imageModeData.setSamples(samples)
            val imageModeData = uiState.value.imageModeData
            // The saved sample is selected only after the sample list is set, so it can be matched
            // against that list.
            val sample = selectedSample
            if (sample != null) {
                imageModeData.selectSample(sample.category, sample.smallImageUrl)
            }
            for (item in samples) {
                downloadSmallImageOfGallerySample(item)
            }
        }
    }

    /**
     * Only prompt mode clears the stored isFirstPrompt flag; apply writes the change
     * asynchronously.
     */
    internal fun markFirstPromptUsed() {
        if (uiState.value.mode == ChangeBackgroundMode.Prompt) {
            val editor = sharedPref.edit()
            editor.putBoolean("isFirstPrompt", false)
            editor.apply()
        }
    }

    /**
     * Debounces prompt writes: each call cancels the pending write and waits one second, so typing
     * "a" then "ab" within a second stores only "ab".
     */
    fun syncPromptWithStore(newPrompt: String) {
        syncJob?.cancel()
        syncJob = viewModelScope.launch(Dispatchers.IO) {
            delay(1.seconds)
            store.updatePrompt(newPrompt)
        }
    }

    /**
     * Unregisters the feature first and then clears the stored state, both on IO.
     */
    fun unregisterAsActiveFeature() {
        viewModelScope.launch(Dispatchers.IO) {
            activeStateManager.unregister()
            store.clear()
        }
    }

    @AssistedFactory
    interface Factory {
        fun create(
            @Assisted("inputImagePath") inputImagePath: String,
            @Assisted("maskPath") maskPath: String,
        ): PaletteChangeBackgroundActionViewModel
    }
}
