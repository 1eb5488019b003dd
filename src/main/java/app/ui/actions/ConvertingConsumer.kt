package app.ui.actions

import app.actions.ListItem
import app.items.SelectableItem

/**
 * Bridge that forwards a [ListItem] (mode 0), a [SelectableItem]'s id (mode 1)
 * or a number as Int (other modes) to [delegate].
 */
class ConvertingConsumer(
    private val mode: Int,
    private val delegate: (Any) -> Unit
) : (Any) -> Unit {
    override fun invoke(any: Any) {
        when (mode) {
            // Any value of another type throws ClassCastException.
            0 -> delegate.invoke(any as ListItem)
            // Mode 1 forwards only the id, not the item itself.
            1 -> delegate.invoke((any as SelectableItem).id)
            else -> delegate.invoke((any as Number).toInt())
        }
    }
}
