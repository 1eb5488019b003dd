/*
 * Keeps the background-edit settings in a Compose state backed by a DataStore. Construction starts
 * from the serializer default and launches a read on the process lifecycle scope. Its result goes
 * through updateState, which sets the in-memory value at once and launches the write without
 * waiting for it. saveStatus gates loadState so the store is read only once; after any
 * updateState, callers get the in-memory value instead. state and stateFlow are the same object.
 */
package app.palette.changebackground

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.datastore.core.DataStore
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.editing.pipeline.FetchState
import app.proto.ImageSourceProto as BackgroundImageType
import app.proto.ImageEditRequest
import app.proto.PaletteSettingsSerializer
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import java.io.File

class PaletteChangeBackgroundActionScreenStore(dataStore: DataStore<ImageEditRequest>) {
    val dataStore: DataStore<ImageEditRequest>
    val scope: LifecycleCoroutineScope
    val state: MutableState<ImageEditRequest>
    val defaultState: ImageEditRequest
    val stateFlow: MutableState<ImageEditRequest>
    var saveStatus: FetchState

    init {
        this.dataStore = dataStore
        scope = ProcessLifecycleOwner.get().lifecycleScope
        defaultState = PaletteSettingsSerializer.defaultValue
        stateFlow = mutableStateOf(defaultState)
        state = stateFlow
        saveStatus = FetchState.NotFetched
        // Until this load completes, readers of state see the default settings.
        scope.launch { updateState(loadState()) }
    }

    /**
     * Rebuilds the settings from the current values with the new type. Only SAMPLE_IMAGE keeps the
     * selected sample; any other type clears it.
     */
    fun setBackgroundType(type: BackgroundImageType) {
        val toBuilder = toBuilder()
        toBuilder.setSelectedImageType(type)
        if (type != BackgroundImageType.SAMPLE_IMAGE) {
            toBuilder.clearSelectedSample()
        } else {
            val selectedSample = stateFlow.value.selectedSample
            toBuilder.setSelectedSample(selectedSample)
        }
        updateState(toBuilder.build())
    }

    /**
     * Resets the in-memory value at once, then suspends until the default is stored. saveStatus is
     * left as it was.
     */
    suspend fun resetData() {
        this.stateFlow.value = this.defaultState
        this.dataStore.updateData { defaultState }
    }

    // Loads the stored settings once; concurrent callers poll until that load has finished.
    suspend fun loadState(): ImageEditRequest {
        if (saveStatus == FetchState.Fetched) {
            return stateFlow.value
        }
        if (saveStatus != FetchState.Fetching) {
            saveStatus = FetchState.Fetching
            val settings = dataStore.data.first()
            // A state set while reading is kept instead of the stored one.
            if (saveStatus == FetchState.Fetched) return stateFlow.value
            saveStatus = FetchState.Fetched
            return settings
        }
        // Another caller is already reading, so this waits 50 ms and tries again. Once the read or
        // an updateState has marked the store Fetched, the retry returns the in-memory value.
        delay(50L)
        return loadState()
    }

    /**
     * Starts from the default rather than the current message, so only the fields copied here
     * carry over and any other field reverts to its default. The repeated lists are cleared first
     * so they hold just the current entries.
     */
    fun toBuilder(): ImageEditRequest.Builder {
        val builder = this.defaultState.toBuilder()
        val maskImagePath = this.stateFlow.value.maskImagePath
        builder.setMaskImagePath(maskImagePath)
        val inputImagePath = this.stateFlow.value.inputImagePath
        builder.setInputImagePath(inputImagePath)
        val actionMode = this.stateFlow.value.actionMode
        builder.setActionMode(actionMode)
        val prompt = this.stateFlow.value.prompt
        builder.setPrompt(prompt)
        val selectedColor = this.stateFlow.value.selectedColor
        builder.setSelectedColor(selectedColor)
        val selectedCategoryKey = this.stateFlow.value.selectedCategoryKey
        builder.setSelectedCategoryKey(selectedCategoryKey)
        val galleryImage = this.stateFlow.value.galleryImage
        builder.setGalleryImage(galleryImage)
        val selectedSample = this.stateFlow.value.selectedSample
        builder.setSelectedSample(selectedSample)
        val selectedImageType = this.stateFlow.value.selectedImageType
        builder.setSelectedImageType(selectedImageType)
        builder.clearResultPaths()
        builder.clearUndoneResultPaths()
        builder.addAllResultPaths(this.stateFlow.value.resultPathsList)
        val undoneResultPaths = this.stateFlow.value.undoneResultPathsList
        builder.addAllUndoneResultPaths(undoneResultPaths)
        val customColors = this.stateFlow.value.customColorsList
        builder.addAllCustomColors(customColors)
        return builder
    }

    /**
     * Marks the store as loaded, so a loadState that is still reading returns this value instead
     * of the stored one.
     */
    fun updateState(settings: ImageEditRequest) {
        saveStatus = FetchState.Fetched
        this.stateFlow.value = settings
        this.scope.launch { dataStore.updateData { settings } }
    }

    /**
     * Checks the result paths, then the undone paths, then the input and mask images, and stops at
     * the first missing file. For example, two results and one undone result mean up to five File
     * checks.
     */
    suspend fun allResultsExist(): Boolean {
        var allExist: Boolean
        val settings = loadState()
        val resultPaths = settings.resultPathsList
        val undoneResultPaths = settings.undoneResultPathsList
        val inputImagePath = settings.inputImagePath
        val maskImagePath = settings.maskImagePath
        val paths = resultPaths.toMutableList()
        paths.addAll(undoneResultPaths)
        paths.add(inputImagePath)
        paths.add(maskImagePath)
        val pathIterator = paths.iterator()
        while (true) {
            if (!pathIterator.hasNext()) {
                allExist = true
                break
            }
            if (!File(pathIterator.next()).exists()) {
                allExist = false
                break
            }
        }
        return allExist
    }
}
