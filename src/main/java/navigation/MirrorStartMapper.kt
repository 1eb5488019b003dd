/*
 * Turns an integer into minus the high 32 bits of the alignment offset for a value-by-value size
 * against the target size, minus the value, then applies transform.
 */
package navigation

import kotlin.jvm.internal.Lambda

class MirrorStartMapper(
    @JvmField val state: ContentTransitionScope<Any?>,
    @JvmField val transform: Function1<Int, Int>,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val value = (p1 as Number).toInt()
        val scope = state
        val targetState = scope.targetSizeMap.b(scope.transition.d.value) as y3.p1_2?
        val targetSize = if (targetState != null) (targetState.value as E4.l_2).a else 0L
        val size = b4.c_2.d(value, value)
        // High 32 bits of the packed offset
        return transform.invoke(-(scope.contentAlignment.a(size, targetSize, E4.m_2.Ltr) shr 32).toInt() - value)
    }
}
