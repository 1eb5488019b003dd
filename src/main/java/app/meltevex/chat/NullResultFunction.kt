/*
 * A one-argument function that ignores its input and returns null.
 */
package app.meltevex.chat

object NullResultFunction : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? = null
}
