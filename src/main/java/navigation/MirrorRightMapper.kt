/*
 * Turns an integer into the target size's low 32 bits minus the low 32 bits of the alignment
 * offset for a value-by-value size, then applies transform.
 */
package navigation

import kotlin.jvm.internal.Lambda

class MirrorRightMapper(
    @JvmField val state: ContentTransitionScope<Any?>,
    @JvmField val transform: Function1<Int, Int>,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val value = (p1 as Number).toInt()
        val scope = state
        val targetState = scope.targetSizeMap.b(scope.transition.d.value) as y3.p1_2?
        val targetSize: Long
        if (targetState != null) {
            targetSize = (targetState.value as E4.l_2).a
        } else {
            targetSize = 0L
        }
        val size = b4.c_2.d(value, value)
        // E.g. a target low half of 100 and an offset low half of 30 give transform(70).
        return transform.invoke(
            -(scope.contentAlignment.a(size, targetSize, E4.m_2.Ltr) and 0xffffffffL).toInt() +
                (targetSize and 0xffffffffL).toInt()
        )
    }
}
