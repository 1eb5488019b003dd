/*
 * Computes minus the low 32 bits of the scope's offset for a value-by-value size against its
 * current size, minus the value, then applies transform, e.g. low bits 10 and value 4 give
 * transform(-14).
 */
package navigation

import kotlin.jvm.internal.Lambda

class MirrorOffsetMapper(
    @JvmField val state: ContentTransitionScope<Any?>,
    @JvmField val transform: Function1<Int, Int>,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val value = (p1 as Number).toInt()
        val size = b4.c_2.d(value, value)
        val offset = ContentTransitionScope.calculateOffset(state, size, ContentTransitionScope.currentSize(state))
        // Low 32 bits of the packed offset
        return transform.invoke(-(offset and 0xffffffffL).toInt() - value)
    }
}
