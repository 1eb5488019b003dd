/*
 * A click handler that passes the captured style item to onSelect each time it is invoked.
 */
package app.cyraro.descriptor

import app.cyraro.data.ImageStyle as StyleItem

class SelectItemAction(private val onSelect: (StyleItem) -> Unit, private val item: StyleItem) : () -> Unit {
    override fun invoke() {
        onSelect(item)
    }
}
