/*
 * Runs one of three bodies chosen by switchId, casting target and items to the types that body
 * expects.
 */
package app.talravio.archive

import A4.l_2
import app.cyraro.descriptor.S_2
import app.di.a_2
import w4.b_2
import x4.L_2
import x4.M_2

// Shared body of several small lambdas; switchId selects which one runs.
internal class DispatchLambda(
    private val target: Any,
    private val switchId: Int,
    private val items: Any
) : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? {
        when (switchId) {
            0 -> {
                // For ids 0 and 1, a non-number input, an index outside the list or a target of
                // another type throws; otherwise the result is null.
                val itemIndex = (input as Number).toInt()
                (items as List<*>)[itemIndex]

                (target as NullLambda).javaClass

                return null
            }
            1 -> {
                val itemIndex = (input as Number).toInt()
                (items as List<*>)[itemIndex]

                (target as S_2).javaClass

                return null
            }
            else -> {
                val event = input as M_2
                val holder = target as a_2
                val lock = holder.a as l_2
                val spec = items as L_2

                // Other ids hold holder.a's monitor while calling b with spec and event if
                // event.e() is true, or c with spec alone otherwise.
                synchronized(lock) {
                    if (event.e()) {
                        (holder.b as b_2).b(spec, event)
                    } else {
                        (holder.b as b_2).c(spec)
                    }
                }

                return Unit
            }
        }
    }
}
