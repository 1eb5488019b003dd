package app.home

// One callback per [kind]; the branches are unrelated to each other.
internal class HomeItemLambda(private val kind: Int) : (Any) -> Any {
    override fun invoke(p0: Any): Any = when (kind) {
        0 -> k3.c_2(H6.b_2.b(2))
        1 -> {
            val builder = p0 as F5.g
            builder.a.a = F5.U_2.j
            Unit
        }
        2 -> {
            // Expects a name/value pair; a null second yields the bare name, otherwise
            // "name=value".
            val invoke = p0 as Pair<*, *>
            val string = invoke.first as String
            val any = invoke.second
            if (any != null) "$string=$any" else string
        }
        3 -> Unit
        4 -> {
            // Restores the saved list: [1], [0], [2] build the value, [3] and [4]/[5] are applied afterwards.
            val list = p0 as List<*>
            // Indexes 0 to 5 are read, so a shorter list throws IndexOutOfBounds and a wrong
            // element type throws ClassCastException.
            m.a_2(
                list[1] as Float,
                list[0] as Float,
                list[2] as Boolean
            ).apply {
                d.i(list[3] as Float)
                e.value = Q3.c_2(
                    B7.c_2.b(list[4] as Float, list[5] as Float)
                )
            }
        }
        else -> s.x_2((p0 as List<*>)[0] as Int)
    }
}
