/*
 * Keeps undo and redo lists as state flows and derives availability flags from them on a private
 * Default-dispatcher scope. Each derived flow stays active while subscribed and for five seconds
 * after the last subscriber leaves, and reads false until its first value is computed.
 */
package app.ui2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class UndoRedoHelper {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    val undoStack = MutableStateFlow<List<Any>>(emptyList())
    val undoStackFlow = undoStack.asStateFlow()
    val redoStack = MutableStateFlow<List<Any>>(emptyList())

    /**
     * Undo needs at least two entries: a stack of size 1 gives false, size 2 gives true.
     */
    val canUndo: StateFlow<Boolean> = undoStack
        .map { list -> list.size > 1 }
        .stateIn(scope, SharingStarted.WhileSubscribed(5000), false)

    val canRedo: StateFlow<Boolean> = redoStack
        .map { it.isNotEmpty() }
        .stateIn(scope, SharingStarted.WhileSubscribed(5000), false)

    val canUndoOrRedo: StateFlow<Boolean> = combine(canUndo, canRedo) { undo, redo ->
        undo || redo
    }.stateIn(scope, SharingStarted.WhileSubscribed(5000), false)
}
