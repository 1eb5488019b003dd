/*
 * Keeps the remove-object history as Compose state and writes every change to a DataStore. On
 * construction it loads the stored state once. It then handles events in order: Add extends the
 * last item's paths, Undo and Redo move the last item between the items and undone lists, and
 * Progress and Scale set mode and stroke width. Every change goes through updateState, which marks
 * loading as done, replaces the in-memory value and launches the write.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.datastore.core.DataStore
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.editing.pipeline.FetchState
import app.editing.pipeline.ProtoMapper
import palette.removeobject.data.RemoveObjectHistoryProto.Item
import palette.removeobject.data.PaletteSettingsSerializer
import palette.removeobject.data.RemoveObjectHistoryProto as RemoveObjectState
import app.ui2.RemoveObjectStartEvent
import app.ui.actions.ViewModel
import java.io.File
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class RemoveObjectStartScreenStore(private val dataStore: DataStore<RemoveObjectState>) : ViewModel() {
    /**
     * The process lifecycle scope ties the init coroutines and DataStore writes to the application
     * process rather than to a screen.
     */
    override val scope = ProcessLifecycleOwner.get().lifecycleScope
    /**
     * Start value of the state and base for getBuilder, addItem and clearStore.
     */
    val emptyState: RemoveObjectState = RemoveObjectState.getDefaultInstance()
    private val _state = mutableStateOf(emptyState)
    val state: MutableState<RemoveObjectState> = _state
    /**
     * updateState also sets this to Fetched, so after any change fetch returns the in-memory state
     * instead of reading storage.
     */
    private var fetchStatus: FetchState = FetchState.NotFetched

    init {
        scope.launch {
            // If an event changed the state while this load was reading, fetch returns that newer
            // state, so storage does not overwrite it.
            val result = fetch()
            updateState(result)
        }
        scope.launch {
            // One coroutine handles the events one at a time, so each handler reads the state the
            // previous one left.
            for (event in events) {
                when (event) {
                    is RemoveObjectStartEvent.Add -> {
                        // Example: items [A(p1)] plus an Add of [p2] gives [A(p1), A(p1,p2)],
                        // because the merged copy is appended while the last item stays.
                        val incomingItem = event.path.map { ProtoMapper.toProtoPath(it) }
                        val currentItems = (_state.value.itemsList ?: emptyList()).toMutableList()
                        val last = currentItems.lastOrNull()
                        val builder = Item.newBuilder()
                        val path = last?.imagePath
                        // With no items yet, the merged item has no image path and holds only the
                        // new paths.
                        if (path == null) {
                            builder.clearImagePath()
                        } else {
                            builder.setImagePath(path)
                        }
                        builder.addAllPaths((last?.pathsList ?: emptyList()) + incomingItem)
                        val mergedItem = builder.build()
                        val stateBuilder = getBuilder()
                        // A new stroke empties the undone list, so Redo has nothing left to
                        // restore.
                        stateBuilder.clearUndoneItems()
                        stateBuilder.clearItems()
                        stateBuilder.addAllItems(currentItems + mergedItem)
                        updateState(stateBuilder.build())
                    }
                    RemoveObjectStartEvent.Undo -> {
                        val currentItems = _state.value.itemsList.toMutableList()
                        val undoneItems = _state.value.undoneItemsList.toMutableList()
                        // Undo on empty items does nothing; otherwise items [A,B], undone []
                        // becomes items [A], undone [B].
                        val last = currentItems.removeLastOrNull()
                        if (last != null) {
                            undoneItems.add(last)
                            val stateBuilder = getBuilder()
                            stateBuilder.clearItems()
                            stateBuilder.clearUndoneItems()
                            stateBuilder.addAllItems(currentItems)
                            stateBuilder.addAllUndoneItems(undoneItems)
                            updateState(stateBuilder.build())
                        }
                    }
                    RemoveObjectStartEvent.Redo -> {
                        val currentItems = _state.value.itemsList.toMutableList()
                        val undoneItems = _state.value.undoneItemsList.toMutableList()
                        // Redo takes back the most recently undone item, so Undo then Redo
                        // restores the same order.
                        val last = undoneItems.removeLastOrNull()
                        if (last != null) {
                            currentItems.add(last)
                            val stateBuilder = getBuilder()
                            stateBuilder.clearItems()
                            stateBuilder.clearUndoneItems()
                            stateBuilder.addAllItems(currentItems)
                            stateBuilder.addAllUndoneItems(undoneItems)
                            updateState(stateBuilder.build())
                        }
                    }
                    is RemoveObjectStartEvent.Progress -> {
                        val protoMode = ProtoMapper.toProtoMode(event.mode)
                        val stateBuilder = getBuilder()
                        stateBuilder.setMode(protoMode)
                        updateState(stateBuilder.build())
                    }
                    is RemoveObjectStartEvent.Scale -> {
                        val value = event.value
                        val stateBuilder = getBuilder()
                        stateBuilder.setStrokeWidth(value)
                        updateState(stateBuilder.build())
                    }
                }
            }
        }
    }

    suspend fun clearStore() {
        // The in-memory value is reset before the suspending write, so readers see the empty state
        // at once; fetchStatus is left as it was.
        _state.value = emptyState
        dataStore.updateData(ClearStoreCoroutine(this))
    }

    /**
     * Reads storage only on the first call, returns the in-memory state once loading is done, and
     * makes concurrent callers wait in 50 ms steps.
     */
    suspend fun fetch(): RemoveObjectState {
        val currentStatus = fetchStatus
        if (currentStatus != FetchState.Fetched) {
            if (currentStatus != FetchState.Fetching) {
                fetchStatus = FetchState.Fetching
                val result = dataStore.data.first()
                // A state set while reading is kept instead of the stored one.
                if (fetchStatus == FetchState.Fetched) return _state.value
                fetchStatus = FetchState.Fetched
                return result
            }
            // another fetch is running; poll until it has finished
            delay(50L)
            return fetch()
        }
        return _state.value
    }

    /**
     * Starts from the default and copies the fields read here from the current state, so a handler
     * changes one field and keeps the rest.
     */
    fun getBuilder(): RemoveObjectState.Builder {
        val builder = emptyState.toBuilder()
        builder.clearItems()
        builder.clearUndoneItems()
        val value = _state.value.inputImagePath
        builder.setInputImagePath(value)
        val mode = _state.value.mode
        builder.setMode(mode)
        val scale = _state.value.strokeWidth
        builder.setStrokeWidth(scale)
        builder.addAllItems(_state.value.itemsList)
        builder.addAllUndoneItems(_state.value.undoneItemsList)
        val count = _state.value.revision
        builder.setRevision(count)
        return builder
    }

    /**
     * Starts a new history for one image: that input path and a single item with no paths; mode,
     * stroke width, revision and undone items go back to defaults.
     */
    fun addItem(path: String) {
        val itemBuilder = Item.newBuilder()
        itemBuilder.setImagePath(path)
        itemBuilder.addAllPaths(emptyList())
        val resultItem = itemBuilder.build()
        val builder = emptyState.toBuilder()
        builder.setInputImagePath(path)
        builder.addAllItems(listOf(resultItem))
        updateState(builder.build())
    }

    fun updateState(newState: RemoveObjectState) {
        // Set before the value changes so that a load still running returns this state instead of
        // the stored one.
        fetchStatus = FetchState.Fetched
        _state.value = newState
        // The write runs in its own coroutine, so this returns before the data is persisted.
        scope.launch {
            dataStore.updateData { newState }
        }
    }

    /**
     * Loads the state if needed, then checks the image paths of items and undone items and the
     * input path, returning false at the first missing file.
     */
    suspend fun checkFilesExist(): Boolean {
        val currentState = fetch()
        val originalPaths = currentState.itemsList.map { it.imagePath }
        val undonePaths = currentState.undoneItemsList.map { it.imagePath }
        val allPaths = (originalPaths + undonePaths + currentState.inputImagePath).toList()
        for (path in allPaths) {
            if (File(path).exists() == false) {
                return false
            }
        }
        return true
    }
}
