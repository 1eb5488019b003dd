/*
 * Holds the shared state for background-change results. It keeps an observable result list, a
 * second observable list, four derived states whose callbacks are bound to this holder, and a
 * one-slot channel that carries the newest result to whoever receives from it.
 */
package app.palette.changebackground

import app.state.FlowKt
import app.state3.MutableState2
import app.state3.NeverEqualPolicy
import app.state3.State
import app.ui.actions.DerivedStateAction
import app.editor.NamedAction
import app.editor.StateAction
import app.wrappers.TaskRunner
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel

internal class ActionStateHolder {
    val actionsState: MutableState2<List<ChangeBackgroundResult>> =
        FlowKt.mutableStateOf(emptyList(), NeverEqualPolicy)

    /**
     * A read-only view of whatever list actionsState holds at the moment of reading.
     */
    val actions: List<ChangeBackgroundResult>
        get() = actionsState.value

    val actionsFlow= FlowKt.mutableStateOf(emptyList(), NeverEqualPolicy)

    val pickerState: State<*> = FlowKt.derivedStateOf(callback = NamedAction(12, this))
    val sizeState = FlowKt.derivedStateOf(callback = StateAction(9, this))
    val modeState = FlowKt.derivedStateOf(callback = DerivedStateAction(13, this))
    val visibleState = FlowKt.derivedStateOf(callback = TaskRunner(14, this))
    /**
     * With capacity 1 and DROP_OLDEST, send never suspends. A new result replaces one that has not
     * been received yet, so a slow receiver sees only the latest.
     */
    val events: Channel<ChangeBackgroundResult> = Channel<ChangeBackgroundResult>(
        capacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    /**
     * This is the same channel object as events, so both names share and drain one buffer.
     */
    val pendingEvents: Channel<ChangeBackgroundResult> = events
}
