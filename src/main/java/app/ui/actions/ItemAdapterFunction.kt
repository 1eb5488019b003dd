package app.ui.actions

import app.actions.ListAction
import app.actions.ListEntry

/**
 * Bridge that forwards typed item events to the action callback.
 */
class ItemAdapterFunction(
    private val callback: (ListAction) -> Unit,
) : (ListEntry.Request) -> Unit {
    /**
     * The request is passed on unchanged as a ListAction, so ListEntry.Request must be a subtype
     * of ListAction.
     */
    override fun invoke(item: ListEntry.Request) {
        callback(item)
    }
}
