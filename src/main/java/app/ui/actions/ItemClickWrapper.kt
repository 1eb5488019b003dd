package app.ui.actions

import app.actions.ListEntry

/**
 * Bridge that wraps an item click callback to match the expected function type.
 */
class ItemClickWrapper(
    private val action: () -> Unit,
) : (ListEntry.Request) -> Unit {
    /**
     * The clicked request is ignored; every click runs the same action.
     */
    override fun invoke(it: ListEntry.Request) {
        action()
    }
}
