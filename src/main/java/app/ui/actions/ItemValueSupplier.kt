package app.ui.actions

import app.actions.ListEntry

/**
 * Supplier adapter for item field extraction.
 */
class ItemValueSupplier(private val item: ListEntry) : () -> Any? {
    override fun invoke(): Any? {
        // Only a ListEntry.Request works; any other ListEntry throws ClassCastException when
        // invoked, not at construction.
        return (item as ListEntry.Request).value
    }
}
