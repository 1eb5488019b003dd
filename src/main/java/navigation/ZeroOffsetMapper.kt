/*
 * Ignores its input and returns a packed value built from two zeros; INSTANCE is a shared copy.
 */
package navigation

import kotlin.jvm.internal.Lambda

class ZeroOffsetMapper(arity: Int) : Lambda<Any?>(arity), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = E4.l_2(b4.c_2.d(0, 0))

    companion object {
        @JvmField
        val INSTANCE = ZeroOffsetMapper(1)
    }
}
