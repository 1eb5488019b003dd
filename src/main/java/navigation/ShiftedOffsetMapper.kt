/*
 * Keeps the high 32 bits of a packed input, replaces the low 32 bits with transform applied to
 * them, and repacks both halves.
 */
package navigation

import kotlin.jvm.internal.Lambda

class ShiftedOffsetMapper(
    @JvmField val transform: Function1<Int, Int>,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val packed = (p1 as E4.l_2).a
        val height = (packed and 0xffffffffL).toInt()
        val size = b4.c_2.d((packed shr 32).toInt(), transform.invoke(height))
        return E4.l_2(size)
    }
}
