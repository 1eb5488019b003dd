package app.ui.actions

import app.actions.ListAction
import app.actions.ListEntry

/**
 * Bridge that forwards item events to the action callback.
 */
class ItemEventFunction(
    private val callback: (ListAction) -> Unit,
) : (ListEntry.Record) -> Unit {
    /**
     * The record is passed on unchanged as a ListAction.
     */
    override fun invoke(item: ListEntry.Record) {
        callback(item)
    }
}
