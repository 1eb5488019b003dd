/*
 * A function object that takes any one argument and always returns null.
 */
package app.cyraro.gallery

internal object DiscardingFunction1 : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = null
}
