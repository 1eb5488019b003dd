/*
 * Holds the editor screen's state: the image URI, the current image operation, a restored image
 * path and a loading flag. All four are seeded once in init from a FilterSelection and the saved
 * feature stores. A NewFilter supplies its URI and type directly, while an ActiveFilter maps its
 * saved ActiveState to an operation. updateImage later replaces the URI and, once loading ends,
 * writes the file path into all four feature stores. Events pass through a one-slot channel.
 */
package app.palette.filter

import android.app.Application
import android.net.Uri
import androidx.core.net.toFile
import androidx.lifecycle.AndroidViewModel
import kotlinx.coroutines.flow.asStateFlow
import app.editing.pipeline.ActiveState
import app.editing.pipeline.PaletteActiveStateManager
import app.editing.pipeline.ProtoMapper
import app.palette.background.PaletteChangeBackgroundStartScreenStore
import app.palette.changebackground.PaletteChangeBackgroundActionScreenStore
import app.palette.filter.ImageOperation.ChangeBackgroundOperation
import app.palette.filter.ImageOperation.ChangeBackgroundStart
import app.palette.filter.ImageOperation.EnhancementStart
import app.palette.filter.ImageOperation.RemoveObjectStart
import app.palette.filter.ImageOperation.StylizationStart
import app.palette.ui.PalettePreprocessor
import app.ui2.RemoveObjectStartScreenStore
import app.ui.screen2.PaletteStylizationStartScreenStore
import palette.enhancement.start.PaletteEnhancementStartScreenStore

class EditorViewModel(
    private val palettePreprocessor: PalettePreprocessor,
    private val enhancementStartScreenStore: PaletteEnhancementStartScreenStore,
    private val stylizationStartScreenStore: PaletteStylizationStartScreenStore,
    private val changeBackgroundStartScreenStore: PaletteChangeBackgroundStartScreenStore,
    private val removeObjectStartScreenStore: RemoveObjectStartScreenStore,
    changeBackgroundActionScreenStore: PaletteChangeBackgroundActionScreenStore,
    activeStateManager: PaletteActiveStateManager,
    application: Application,
    filter: FilterSelection
) : AndroidViewModel(application) {

    var job: kotlinx.coroutines.Job? = null

    private val events: kotlinx.coroutines.channels.Channel<EditorEvent>
    /**
     * Refers to the same channel object as events, so anything received here is what was sent
     * there.
     */
    val eventsFlow: kotlinx.coroutines.channels.Channel<EditorEvent>

    /**
     * Starts null for an ActiveFilter and stays null until updateImage is called.
     */
    internal val imageUriState: androidx.compose.runtime.MutableState<Uri?>

    private val operationState: kotlinx.coroutines.flow.MutableStateFlow<ImageOperation?>

    val operationFlow: kotlinx.coroutines.flow.StateFlow<ImageOperation?>

    /**
     * Holds an image path: either the one restored in init or the file path set by updateImage. It
     * is null while loading.
     */
    private val maskState: androidx.compose.runtime.MutableState<String?>

    /**
     * Starts true only when no feature was active (null or None), so a restored session opens
     * without loading.
     */
    internal val loadingState: androidx.compose.runtime.MutableState<Boolean>

    init {
        // Every store value is read once here as a snapshot. Later store changes do not refresh
        // these fields.
        val activeState = activeStateManager.activeState.value
        val enhancementImagePath = enhancementStartScreenStore.state.value.imagePath
        val stylizationState = ProtoMapper.fromProtoResultsState(stylizationStartScreenStore.state.value)
        val changeBackgroundState = ProtoMapper.fromProtoDrawingState(changeBackgroundStartScreenStore.state.value)
        val changeBackgroundActionState =
            ProtoMapper.fromProtoEditorState(changeBackgroundActionScreenStore.state.value)
        val removeObjectState = ProtoMapper.fromProtoHistory(removeObjectStartScreenStore.state.value)

        // Holds a single pending event; a newer event replaces the oldest one.
        events = kotlinx.coroutines.channels.Channel(1, kotlinx.coroutines.channels.BufferOverflow.DROP_OLDEST)
        eventsFlow = events

        imageUriState = androidx.compose.runtime.mutableStateOf(
            when (filter) {
                is FilterSelection.NewFilter -> filter.uri
                is FilterSelection.ActiveFilter -> null
            },
            androidx.compose.runtime.structuralEqualityPolicy()
        )

        // Example: an ActiveFilter in state ChangeBackgroundAction yields a
        // ChangeBackgroundOperation built from the saved action store's image and mask paths. A
        // NewFilter keeps its own type unchanged.
        operationState = kotlinx.coroutines.flow.MutableStateFlow(
            when (filter) {
                is FilterSelection.NewFilter -> filter.type
                is FilterSelection.ActiveFilter -> when (filter.state) {
                    ActiveState.None -> null
                    ActiveState.Enhancement -> EnhancementStart
                    ActiveState.Stylization -> StylizationStart
                    ActiveState.ChangeBackgroundStart -> ChangeBackgroundStart

                    ActiveState.ChangeBackgroundAction -> ChangeBackgroundOperation(
                        imagePath = changeBackgroundActionState.imagePath,
                        maskPath = changeBackgroundActionState.maskPath
                    )

                    ActiveState.RemoveObjectStart -> RemoveObjectStart
                }
            }
        )

        operationFlow = operationState.asStateFlow()

        // Restores the image path of the feature that was active before.
        maskState = androidx.compose.runtime.mutableStateOf(
            when (activeState) {
                // A null activeState is treated like None. operationState is derived from
                // filter.state rather than from this value, so the two sources can disagree.
                null, ActiveState.None -> null
                ActiveState.Enhancement -> enhancementImagePath
                ActiveState.Stylization -> stylizationState.imagePath
                ActiveState.ChangeBackgroundStart -> changeBackgroundState.imagePath
                ActiveState.ChangeBackgroundAction -> changeBackgroundActionState.imagePath
                ActiveState.RemoveObjectStart -> removeObjectState.imagePath
            },
            androidx.compose.runtime.structuralEqualityPolicy()
        )

        loadingState = androidx.compose.runtime.mutableStateOf(
            activeState == null || activeState == ActiveState.None,
            androidx.compose.runtime.structuralEqualityPolicy()
        )
    }

    fun updateImage(loading: Boolean, newUri: Uri) {
        imageUriState.value = newUri
        loadingState.value = loading

        val path: String?
        if (loading) {
            path = null
        } else {
            path = newUri.toFile().absolutePath!!
            // The current proto is copied with toBuilder and only imagePath is replaced, so every
            // other saved field keeps its value.
            changeBackgroundStartScreenStore.updateStore(
                changeBackgroundStartScreenStore.state.value.toBuilder().setImagePath(path).build()
            )
            enhancementStartScreenStore.updateImagePath(path)
            removeObjectStartScreenStore.addItem(path)
            stylizationStartScreenStore.updateStore(
                stylizationStartScreenStore.state.value.toBuilder().setImagePath(path).build()
            )
        }
        maskState.value = path
    }

    /**
     * Being a fun interface with one method, it can be implemented by a lambda from
     * FilterSelection to EditorViewModel.
     */
    fun interface ViewModelFactory {
        fun create(filter: FilterSelection): EditorViewModel
    }
}
