package app.ui.actions

import app.actions.ListEntry

/**
 * Bridge that wraps a void callback to match the expected receiver type.
 */
class ItemVoidCallback(private val action: () -> Unit) : (ListEntry.Record) -> Unit {
    /**
     * The record is ignored; every event runs the same action.
     */
    override fun invoke(it: ListEntry.Record) { action() }
}
