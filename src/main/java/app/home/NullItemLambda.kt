package app.home

import kotlin.jvm.internal.Lambda

// Always yields null, whatever it is given.
internal class NullItemLambda(arity: Int) : Lambda<Any?>(arity), (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? = null


    companion object {
        /**
         * One shared instance with arity 1, since it holds no state.
         */
        val instance = NullItemLambda(arity = 1)
    }
}
