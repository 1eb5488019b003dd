/*
 * Keeps a drawing background's state (image path, mode, opacity, stroke width, drawn and undone
 * paths) in Compose state and copies every change into a DataStore. The init block starts two
 * coroutines on the process lifecycle scope. One loads the stored value once. The other reads the
 * inherited actions and turns each one into a rebuilt proto that it passes to updateStore.
 * updateStore sets the in-memory value right away and writes to disk later, and it shares
 * fetchStatus with fetch so that only one disk read takes place.
 */
package app.palette.background

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.datastore.core.DataStore
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.drawing.BrushableCallbacks
import app.drawing.BrushableAction
import app.editing.pipeline.FetchState
import app.editing.pipeline.ProtoMapper
import app.proto.BackgroundState
import app.proto.SettingsSerializer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import java.io.File

class PaletteChangeBackgroundStartScreenStore(
    private val dataStore: DataStore<BackgroundState>
) : BrushableCallbacks() {

    val scope: CoroutineScope

    override fun lifecycleScope() = ProcessLifecycleOwner.get().lifecycleScope

    private val defaultState = SettingsSerializer.defaultValue

    /**
     * neverEqualPolicy makes every assignment notify observers, even when the new proto equals the
     * old one.
     */
    internal val state = mutableStateOf(defaultState, neverEqualPolicy())

    val uiState: MutableState<BackgroundState> = state

    private var fetchStatus: FetchState = FetchState.NotFetched

    init {

        scope = ProcessLifecycleOwner.get().lifecycleScope

        scope.launch {
            // If an action has already reached updateStore, fetch returns the in-memory value, so
            // re-storing it does not replace newer edits with disk data.
            val initialState = fetch()
            updateStore(initialState)
        }

        // Handle incoming drawing actions
        scope.launch {
            for (drawingAction in actions) {
                when (drawingAction) {
                    is BrushableAction.SavePath -> {
                        val newPath = ProtoMapper.toProtoPath(drawingAction.path)
                        updateStore(
                            copyToBuilder().apply {
                                // The builder already holds the current lists, so they are cleared
                                // first; without this, addAllPaths would store every path twice.
                                clearPaths()
                                clearUndonePaths()
                                // A new stroke empties the redo history: paths [a,b] with undone
                                // [c] become paths [a,b,d] with undone [] after saving d.
                                addAllPaths(state.value.pathsList + listOf(newPath))
                            }.build()
                        )
                    }
                    BrushableAction.UndoPath -> {
                        val pathsList = state.value.pathsList.toMutableList()
                        val undoneList = state.value.undonePathsList.toMutableList()
                        // Moves the last drawn path onto the undone list, so paths [a,b] with
                        // undone [] become [a] with [b]. With no paths, nothing is stored.
                        pathsList.removeLastOrNull()?.let { pathToUndo ->
                            undoneList.add(pathToUndo)
                            updateStore(
                                copyToBuilder().apply {
                                    clearPaths()
                                    clearUndonePaths()
                                    addAllPaths(pathsList)
                                    addAllUndonePaths(undoneList)
                                }.build()
                            )
                        }
                    }
                    BrushableAction.RedoPath -> {
                        val pathsList = state.value.pathsList.toMutableList()
                        val undoneList = state.value.undonePathsList.toMutableList()
                        // Moves the last undone path back onto the end of paths. An empty undone
                        // list leaves the state untouched.
                        undoneList.removeLastOrNull()?.let { pathToRedo ->
                            pathsList.add(pathToRedo)
                            updateStore(
                                copyToBuilder().apply {
                                    clearPaths()
                                    clearUndonePaths()
                                    addAllPaths(pathsList)
                                    addAllUndonePaths(undoneList)
                                }.build()
                            )
                        }
                    }
                    is BrushableAction.ChangeMode -> {
                        updateStore(
                            copyToBuilder().apply {
                                mode = ProtoMapper.toProtoMode(drawingAction.mode)
                            }.build()
                        )
                    }
                    is BrushableAction.ChangeSize -> {
                        updateStore(
                            copyToBuilder().apply {
                                strokeWidth = drawingAction.size
                            }.build()
                        )
                    }
                }
            }
        }
    }

    suspend fun clearStore() {
        // The in-memory reset shows at once, while the caller suspends until the disk reset
        // finishes. fetchStatus is left as it is.
        this.state.value = defaultState
        dataStore.updateData { defaultState }
    }

    // Copy current state into a builder
    private fun copyToBuilder(): BackgroundState.Builder =
        defaultState.toBuilder().apply {
            imagePath = state.value.imagePath
            mode = state.value.mode
            opacity = state.value.opacity
            strokeWidth = state.value.strokeWidth
            addAllPaths(state.value.pathsList)
            addAllUndonePaths(state.value.undonePathsList)
        }

    internal fun updateStore(newState: BackgroundState) {
        // Marking Fetched makes a fetch that is running or comes later return this value instead
        // of the stored one.
        fetchStatus = FetchState.Fetched
        state.value = newState
        // The disk write runs later on scope, so callers return before it finishes and state.value
        // is what readers see in the meantime.
        scope.launch {
            dataStore.updateData { newState }
        }
    }

    private suspend fun fetch(): BackgroundState {
        return when (fetchStatus) {
            FetchState.Fetched -> state.value
            FetchState.Fetching -> {
                // While another read is still running, this checks the status again every 50 ms
                // until it leaves Fetching.
                kotlinx.coroutines.delay(50)
                fetch()
            }
            FetchState.NotFetched -> {
                fetchStatus = FetchState.Fetching
                val stored = dataStore.data.first()
                // A state set while reading is kept instead of the stored one.
                if (fetchStatus == FetchState.Fetched) return state.value
                stored.also {
                    fetchStatus = FetchState.Fetched
                }
            }
        }
    }

    internal suspend fun validate(): Boolean {
        // Loads the stored state first if nothing has been loaded or set yet, then checks the file
        // system for the image path.
        val imagePath = fetch().imagePath
        return File(imagePath).exists()
    }
}
