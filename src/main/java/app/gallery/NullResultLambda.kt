/*
 * Shared lambda that ignores its argument and always returns null.
 */
package app.gallery

object NullResultLambda : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? = null
}
