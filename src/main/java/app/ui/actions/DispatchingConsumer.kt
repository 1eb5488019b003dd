package app.ui.actions

import app.actions.ListItem

/**
 * Bridge that forwards a [ListItem] (mode 0) or an item id (other modes) to [delegate].
 */
class DispatchingConsumer(
    private val mode: Int,
    private val delegate: (Any) -> Unit
) : (Any) -> Unit {
    override fun invoke(value: Any) {
        when (mode) {
            // Any other value type throws ClassCastException here, since the cast is unchecked
            // against mode.
            0 -> delegate.invoke(value as ListItem)
            else -> delegate.invoke(value as String)
        }
    }
}
