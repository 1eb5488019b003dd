/*
 * Runs one of five behaviours chosen by value, each casting args to the type its branch needs;
 * branches 0 and 2 return a computed result and the others return Unit.
 */
package navigation

import kotlin.jvm.internal.Lambda

class CaseDispatchHandler(
    @JvmField val value: Int,
    @JvmField val args: Any?,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (value) {
        0 -> {
            // Keeps only the low 32 bits of the packed input, e.g. 0x0000000500000007 gives 7, and
            // passes that Int to args.
            val height = ((p1 as E4.l_2).a and 0xffffffffL).toInt()
            E4.i_2(E4.j_2.b(0, ((args as Function1<Int, Any?>).invoke(height) as Number).toInt()))
        }

        1 -> {
            val packed = (p1 as E4.q_2).a
            val node = (args as bc.G_2).G.e
            if (node.D.t()) {
                Fb.e_2.c(node.p1(), null, null, Zb.b0_2(node, packed, null), 3)
            }
            Unit
        }

        2 -> l3.y_2(1, args as v3.A0_2)

        3 -> {
            q4.w.e(p1 as q4.z_2, (args as q4.i_2).a)
            Unit
        }

        else -> {
            (args as v3.f0_2).l(p1 as Boolean)
            Unit
        }
    }
}
