/*
 * Ignores its input and always returns 0; INSTANCE is a shared one-argument copy.
 */
package navigation

import kotlin.jvm.internal.Lambda

class ZeroIntMapper(arity: Int) : Lambda<Any?>(arity), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = 0

    companion object {
        @JvmField
        val INSTANCE = ZeroIntMapper(1)
    }
}
