/*
 * Callback that dispatches on kind. It maps an index to a list element through a D2.b_2 function,
 * reads an element and returns null, or adds second to first's j and wraps both in a y0_2.
 */
package app.home

import c3.s0_2
import c3.y0_2

internal class IndexedMapLambda(
    private val first: Any,
    private val kind: Int,
    private val second: Any
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> (first as D2.b_2).invoke((second as List<*>)[(p1 as Number).toInt()])
            1 -> {
                (second as List<*>)[(p1 as Number).toInt()]
                first as T0.J_2
                null
            }
            else -> {
                val container = first as s0_2
                val element = second as s0_2
                container.j.add(element)
                y0_2(container, 0, element)
            }
        }
    }
}
