/*
 * Supplies initial values chosen by kind. Kinds 0 to 4 and 6 each create a new mutable state with
 * NeverEqualPolicy, kind 5 returns Unit, and any other kind builds a list of key-value pairs from
 * s_2.a.
 */
package app.palette.ui

import app.state3.NeverEqualPolicy
import coil3.util.FetcherServiceLoaderTarget
import coil3.util.s_2
import flow.FlowKt
import ordering.TargetComparator
import selection.SelectionMode

class FetcherPairsProvider(val kind: Int) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> FlowKt.mutableStateOf(
                initialValue = false,
                policy = NeverEqualPolicy,
            )

            1 -> FlowKt.mutableStateOf(
                initialValue = SelectionMode.NONE,
                policy = NeverEqualPolicy,
            )

            2 -> FlowKt.mutableStateOf(
                initialValue = true,
                policy = NeverEqualPolicy,
            )

            3 -> FlowKt.mutableStateOf(
                initialValue = false,
                policy = NeverEqualPolicy,
            )

            4 -> FlowKt.mutableStateOf(
                initialValue = null,
                policy = NeverEqualPolicy,
            )

            5 -> Unit
            6 -> FlowKt.mutableStateOf(
                initialValue = false,
                policy = NeverEqualPolicy,
            )

            else -> {
                // Entries are sorted with TargetComparator before mapping, so the result keeps
                // that order. Each element must cast to FetcherServiceLoaderTarget, and an entry
                // with a null factory or null type is dropped rather than giving a partial pair.
                val extraPairs = s_2.a
                    .value
                    .sortedWith(TargetComparator())
                val pairs = extraPairs.mapNotNull { extra ->
                    val target = extra as FetcherServiceLoaderTarget<Any>
                    // The type is only read once a factory is present
                    target.factory()?.let { key ->
                        target.type()?.let { value -> Pair(key, value) }
                    }
                }
                return pairs
            }
        }
    }
}
