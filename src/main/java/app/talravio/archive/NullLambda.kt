/*
 * A single shared function object that ignores its argument and always returns null.
 */
package app.talravio.archive

internal object NullLambda : Function1<Any?, Any?> {
    override fun invoke(item: Any?): Any? {
        return null
    }
}
