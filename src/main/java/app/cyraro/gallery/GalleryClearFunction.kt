package app.cyraro.gallery

internal class GalleryClearFunction(
    private val owner: (Any?) -> Any?,
    private val items: List<*>,
    private val kind: Int
) : (Any?) -> Any? {
    // The item is still looked up by index; the resulting content type is always null.
    override fun invoke(p1: Any?): Any? {
        val index = p1 as Int
        when (kind) {
            0 -> {
                // The lookup still throws for an out-of-range index, even though its result is
                // discarded.
                items[index]
                return null
            }
            else -> {
                items[index]
                return null
            }
        }
    }
}
