/*
 * Maps a number to its negated Int halved; integer division truncates toward zero, so 7 gives -3.
 */
package navigation

import kotlin.jvm.internal.Lambda

class NegativeHalfMapper(arity: Int) : Lambda<Any?>(arity), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = -(p1 as Number).toInt() / 2

    companion object {
        @JvmField
        val INSTANCE = NegativeHalfMapper(1)
    }
}
