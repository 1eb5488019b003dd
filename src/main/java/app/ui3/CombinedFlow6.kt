/*
 * Turns six flows of any type into one typed Flow built on kotlinx combine. The inputs are held
 * untyped, and each combined value array is cast back by position to T1 through T6, so flows must
 * list the inputs in the same order as the type parameters.
 */
package app.ui3

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

/**
 * Flow that combines the latest values of six flows and emits the result of [transform].
 */
@Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
class CombinedFlow6<T1, T2, T3, T4, T5, T6, R>(
    val flows: Array<Flow<Any?>>,
    val transform: suspend (T1, T2, T3, T4, T5, T6) -> R,
) : Flow<R> {
    /**
     * Emits only once every flow has produced a value, then again on each new value from any of
     * them.
     */
    override suspend fun collect(collector: FlowCollector<R>) {
        // Each collect builds its own combine, so every collector subscribes to all six flows
        // anew; with fewer than six flows the read of index 5 throws.
        combine(*flows) { values ->
                    transform(
                        values[0] as T1,
                        values[1] as T2,
                        values[2] as T3,
                        values[3] as T4,
                        values[4] as T5,
                        values[5] as T6,
                    )
        }.collect(collector)
    }

    /**
     * Supplies a fresh null-filled array sized to the flow count for each combined emission.
     */
    class CombinedArrayFactory(val flows: Array<Flow<Any?>>) : () -> Array<Any?> {
        override fun invoke(): Array<Any?> {
            // One null slot per flow, e.g. six for six flows.
            return arrayOfNulls(flows.size)
        }
    }
}
