/*
 * Singleton function that ignores its argument and always returns null.
 */
package app.palette.chooseresult

object NullResultLambda: Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any?
            = null
}
