/*
 * Runs one of three mappings chosen by value: 0 passes the low 32 bits of a packed input to args,
 * and any value other than 0 or 1 combines p1 with args.
 */
package navigation

import kotlin.jvm.internal.Lambda

class CaseDispatchMapper(
    @JvmField val value: Int,
    @JvmField val args: Any?,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (value) {
        0 -> {
            val height = ((p1 as E4.l_2).a and 0xffffffffL).toInt()
            E4.i_2(E4.j_2.b(0, ((args as Function1<Int, Any?>).invoke(height) as Number).toInt()))
        }
        // Ignores p1 and rebuilds the value that args returns when invoked with no input.
        1 -> Q3.c_2(((args as Function0<Any?>).invoke() as Q3.c_2).a)
        else -> E4.i_2(E4.j_2.b((p1 as E4.b_2).R0(((args as y3.p1_2).value as E4.e_2).a), 0))
    }
}
