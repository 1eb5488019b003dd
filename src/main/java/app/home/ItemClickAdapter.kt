package app.home

internal class ItemClickAdapter(
    private val onClick: (NavigationEvent) -> Unit
) : (NavigationEvent) -> Unit {
    /**
     * Forwards every event unchanged to the wrapped callback.
     */
    override fun invoke(item: NavigationEvent) {
        onClick(item)
    }
}
