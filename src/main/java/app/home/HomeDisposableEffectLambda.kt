/*
 * Dispatches a one-argument callback on kind, casting first and second to the types each branch
 * needs, so a mismatched kind and argument pairing throws ClassCastException.
 */
package app.home

import app.state3.p0_2

internal class HomeDisposableEffectLambda(
    private val first: Any,
    private val kind: Int,
    private val second: Any
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            // p1 must be a Number inside second's bounds, or the lookup throws; the branch returns
            // null.
            0 -> {
                (second as List<*>)[(p1 as Number).toInt()]
                first as NullItemLambda
                null
            }
            1 -> Q9.m_2(first as Q9.U_2, second as p0_2<*>)
            else -> {
                val ifNeeded = p1 as q4.z_2
                q4.w.d(ifNeeded, first as String)
                ifNeeded.a(
                    q4.k_2.b,
                    q4.a_2(null, Q9.Q_2(3, second as () -> Unit))
                )
                Unit
            }
        }
    }
}
