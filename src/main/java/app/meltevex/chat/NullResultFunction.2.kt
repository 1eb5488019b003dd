package app.meltevex.chat

/**
 * Maps every input, null included, to null.
 */
internal object NullResultFunction : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        return null
    }
}
