/*
 * Ignores its argument and always returns null, serving as a no-op one-argument function.
 */
package app.gallery

import kotlin.jvm.functions.Function1

internal object NullAction : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return null
    }
}
