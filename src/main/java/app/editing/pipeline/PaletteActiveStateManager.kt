/*
 * Holds the palette's active editing mode as Compose state and keeps it in step with a DataStore
 * proto. On creation it launches a restore. fetch reads the stored mode, maps it to an ActiveMode,
 * and keeps it only if the EditPipeline's runStep accepts it. setActiveState and hasActiveState
 * wait for that restore before acting. Writes update the Compose state first, then DataStore.
 */
package app.editing.pipeline

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.datastore.core.DataStore
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.editing.pipeline.ActiveStateProto as ActiveState
import app.editing.pipeline.ActiveState as ActiveMode

class PaletteActiveStateManager(
    private val dataStore: DataStore<ActiveState>,
    private val paletteStoreHolder: EditPipeline,
) {
    /**
     * Scope of the whole process, so launched restores and writes are not tied to any one screen.
     */
    private val scope = ProcessLifecycleOwner.get().lifecycleScope

    // null until the stored state has been read back
    private val mutableActiveState: MutableState<ActiveMode?> =
        mutableStateOf(null, policy = neverEqualPolicy())

    /**
     * Read-only view for callers. Because of neverEqualPolicy, every assignment counts as a
     * change, even one that sets the same mode again.
     */
    val activeState: State<ActiveMode?> = mutableActiveState

    init {
        scope.launch {
            makeSureActiveStateRestored()
        }
    }

    /**
     * Reads only the first emitted value. Stored modes with no case here, such as NONE, map to
     * None. A mode that runStep rejects also gives None. Example: a stored STYLIZATION gives
     * Stylization only if runStep(Stylization) returns true.
     */
    private suspend fun fetch(): ActiveMode {
        val mode = dataStore.data.first().let {
            when (it.mode) {
                ActiveState.Mode.ENHANCEMENT -> ActiveMode.Enhancement
                ActiveState.Mode.STYLIZATION -> ActiveMode.Stylization
                ActiveState.Mode.CHANGE_BACKGROUND_START -> ActiveMode.ChangeBackgroundStart
                ActiveState.Mode.CHANGE_BACKGROUND_ACTION -> ActiveMode.ChangeBackgroundAction
                ActiveState.Mode.REMOVE_OBJECT -> ActiveMode.RemoveObjectStart
                else -> ActiveMode.None
            }
        }
        return if (paletteStoreHolder.runStep(mode)) mode else ActiveMode.None
    }

    /**
     * True when the restored mode is anything but None.
     */
    suspend fun hasActiveState(): Boolean {
        makeSureActiveStateRestored()
        return (mutableActiveState.value ?: fetch()) != ActiveMode.None
    }

    /**
     * Loops until a value is set. fetch always returns a non-null mode, so a single pass sets it.
     */
    suspend fun makeSureActiveStateRestored() {
        while (mutableActiveState.value == null) {
            mutableActiveState.value = fetch()
        }
    }

    /**
     * Clears the in-memory mode before the write, so readers see None at once. Unlike
     * setActiveState, this skips runStep and keeps the other stored fields.
     */
    suspend fun resetActiveState() {
        mutableActiveState.value = ActiveMode.None
        dataStore.updateData {
            it.toBuilder()
                .setMode(ActiveState.Mode.NONE)
                .build()
        }
    }

    /**
     * Returns at once; the work runs in the process scope. A mode that runStep rejects changes
     * neither the Compose state nor the store.
     */
    fun setActiveState(mode: ActiveMode) {
        scope.launch {
            makeSureActiveStateRestored()
            if (!paletteStoreHolder.runStep(mode)) return@launch
            mutableActiveState.value = mode
            val modeToStore = when (mode) {
                ActiveMode.None -> ActiveState.Mode.NONE
                ActiveMode.Enhancement -> ActiveState.Mode.ENHANCEMENT
                ActiveMode.Stylization -> ActiveState.Mode.STYLIZATION
                ActiveMode.ChangeBackgroundStart -> ActiveState.Mode.CHANGE_BACKGROUND_START
                ActiveMode.ChangeBackgroundAction -> ActiveState.Mode.CHANGE_BACKGROUND_ACTION
                ActiveMode.RemoveObjectStart -> ActiveState.Mode.REMOVE_OBJECT
            }
            // Builds from the default instance, so any other stored fields are reset, unlike in
            // resetActiveState.
            dataStore.updateData {
                ActiveState.getDefaultInstance().toBuilder()
                    .setMode(modeToStore)
                    .build()
            }
        }
    }

    /**
     * Before the restore finishes the value is null, so this returns false for every mode.
     */
    fun isActiveState(mode: ActiveMode) = activeState.value == mode
}
