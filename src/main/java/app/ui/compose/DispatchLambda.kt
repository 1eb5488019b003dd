/*
 * Packs four one-argument behaviours into one class, chosen by kind, with payload holding the
 * state each one needs. Kind 0 builds a DisposeAction over a PathList, 1 writes a SemanticsValue
 * into a semantics receiver, 2 stores a measured size on a LayoutScope, and any other kind looks
 * up the argument's index in an ItemSource. The casts of param and payload hold only when the
 * caller pairs kind with a matching payload.
 */
package app.ui.compose

import archive.detail.DisposeAction
import app.items.ItemSource
import app.layout.LayoutScope
import app.layout.ScopeOwner
import app.measure.Measured
import app.model.MeasuredValue
import app.semantics.SemanticsHolder
import app.semantics.SemanticsValue
import app.sentry.PathList
import app.unit.PackedSize
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import kotlin.jvm.internal.Lambda

internal class DispatchLambda(
    private val kind: Int,
    private val payload: Any?,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * Pairs kind 2 with the layout scope as payload, and itemPools is not kept.
     */
    constructor(state: LayoutScope, itemPools: ScopeOwner) : this(2, state)

    override fun invoke(param: Any?): Any? = when (kind) {
        0 -> DisposeAction(2, payload as PathList<*>)
        1 -> {
            val target = param as SemanticsPropertyReceiver
            val value = payload as MeasuredValue
            target[SemanticsHolder.key] = SemanticsValue(value.first(), value.second(), value.third())
            Unit
        }
        2 -> {
            // A null measure scope packs as 0 by 0, so the layout scope still gets a size while
            // measured becomes null.
            val measureScope = param as Measured?
            val size = if (measureScope != null) {
                PackedSize.pack(measureScope.width(), measureScope.height()).value
            } else {
                PackedSize.pack(0, 0).value
            }
            val layoutScope = payload as LayoutScope
            layoutScope.size = PackedSize(size)
            layoutScope.measured = measureScope
            Unit
        }
        else -> {
            val source = payload as ItemSource
            // Invokes items once, so the loop scans a single snapshot.
            val snapshot = source.items.invoke()
            var index = 0
            val total = snapshot.size()
            while (index < total) {
                // Matching uses equals and returns the first hit. With no match or an empty
                // snapshot the result is -1.
                if (snapshot.get(index) == param) return index
                index++
            }
            -1
        }
    }
}
