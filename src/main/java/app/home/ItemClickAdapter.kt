/*
 * Forwards each clicked HomeItem unchanged to the wrapped onClick function.
 */
package app.home

internal class ItemClickAdapter(
    private val onClick: (HomeItem) -> Unit
) : (HomeItem) -> Unit {
    override fun invoke(item: HomeItem) {
        onClick(item)
    }
}
