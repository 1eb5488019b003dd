/*
 * A one-argument function whose behaviour depends on kind; first and second are cast to whatever
 * that branch needs. Kinds 0 and 2 treat the argument as a list index and pass the item at that
 * index to an action lambda or a key lambda. Kind 1 maps a state to an alpha value. Kind 3
 * registers callbacks and builds an S_2. Any other kind hands the argument to first and, when
 * second is not null, to second. An index outside the list throws.
 */
package app.cyraro.gallery

import Z2.J_2
import android.content.Context
import app.navigation.ActionLambda
import app.lists.ItemKeyLambda
import navigation.H0_2
import navigation.J0_2
import navigation.i0_2
import c3.S_2
import k4.O_2
import app.state3.E_2

internal class GalleryDispatchFunction(
    private val first: Any,
    private val kind: Int,
    private val second: Any?
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val index = p1 as Int
                val item = (second as List<*>)[index]
                return (first as ActionLambda).invoke(item)
            }
            1 -> {
                // Alpha for each state; states without a transition stay fully opaque.
                return when ((p1 as i0_2).ordinal) {
                    0 -> {
                        (first as H0_2).a().a?.a ?: 1.0f
                    }
                    1 -> {
                        1.0f
                    }
                    2 -> {
                        (second as J0_2).a().a?.a ?: 1.0f
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            2 -> {
                val index = p1 as Int
                val item = (second as List<*>)[index]
                return (first as ItemKeyLambda).invoke(item)
            }
            3 -> {
                val context = first as Context
                // The callbacks are registered on the application context, so they are tied to the
                // application rather than to the context that was passed in.
                context.applicationContext
                    .registerComponentCallbacks(second as O_2)
                return S_2(
                    context,
                    1,
                    second
                )
            }
            else -> {
                (first as E_2).m(p1)
                (second as J_2?)?.d(p1)

                return Unit
            }
        }
    }
}
