package app.home

internal class ItemClickAdapter(
    private val onClick: (HomeItemScreen) -> Unit
) : (HomeItemScreen) -> Unit {
    /**
     * Forwards every event unchanged to the wrapped callback.
     */
    override fun invoke(item: HomeItemScreen) {
        onClick(item)
    }
}
