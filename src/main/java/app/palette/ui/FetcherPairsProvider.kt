package app.palette.ui

import androidx.compose.runtime.NeverEqualPolicy
import coil3.util.FetcherServiceLoaderTarget
import coil3.util.ServiceLoaderComponentRegistry
import androidx.compose.runtime.mutableStateOf
import ordering.TargetComparator
import selection.SelectionMode

/**
 * kind picks which state holder to create. Each state uses NeverEqualPolicy, so setting the same
 * value still counts as a change and notifies readers.
 */
class FetcherPairsProvider(val kind: Int) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> mutableStateOf(
                value = false,
                policy = NeverEqualPolicy,
            )

            1 -> mutableStateOf(
                value = SelectionMode.NONE,
                policy = NeverEqualPolicy,
            )

            2 -> mutableStateOf(
                value = true,
                policy = NeverEqualPolicy,
            )

            3 -> mutableStateOf(
                value = false,
                policy = NeverEqualPolicy,
            )

            4 -> mutableStateOf(
                value = null,
                policy = NeverEqualPolicy,
            )

            5 -> Unit
            6 -> mutableStateOf(
                value = false,
                policy = NeverEqualPolicy,
            )

            else -> {
                val extraPairs = ServiceLoaderComponentRegistry
                    .fetchers
                    .sortedWith(TargetComparator())
                // Entries are sorted by TargetComparator first, so the list keeps that order.
                // Entries without a factory or a type are dropped.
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
