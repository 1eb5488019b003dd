/*
 * Passes an id and title pair, in that order, to the captured onSelect callback.
 */
package app.ui.actions

class IdTitleInvoker(val onSelect: (String, String) -> Unit) : Function2<String, String, Unit> {
    override fun invoke(id: String, title: String) {
        onSelect(id, title)
    }
}
