/*
 * Turns an index into the matching element of items and returns what action gives for it.
 */
package app.gallery

import kotlin.jvm.functions.Function1

internal class IndexedItemAction(
    val action: UtilityLambda,
    val items: List<Any>
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val index0 = (p1 as Number).toInt()
        val item = items[index0]
        return action.invoke(item)
    }
}
