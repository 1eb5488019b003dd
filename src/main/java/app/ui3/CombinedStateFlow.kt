/*
 * Wraps eight upstream flows as one flow. Collecting it combines their latest values, casts each
 * value to its declared type and passes them to a suspend transform.
 */
package app.ui3

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

/**
 * Flow that combines the latest values of eight flows and emits the result of [transform].
 */
@Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
class CombinedStateFlow<T1, T2, T3, T4, T5, T6, T7, T8, R>(
    val flows: Array<Flow<Any?>>,
    val transform: suspend (T1, T2, T3, T4, T5, T6, T7, T8) -> R,
) : Flow<R> {
    override suspend fun collect(collector: FlowCollector<R>) {
        // combine emits only after every flow has produced a value. The array must hold at least
        // eight flows in type order, because the casts are unchecked and a mismatch shows up only
        // where the value is used.
        combine(*flows) { values ->
                    transform(
                        values[0] as T1,
                        values[1] as T2,
                        values[2] as T3,
                        values[3] as T4,
                        values[4] as T5,
                        values[5] as T6,
                        values[6] as T7,
                        values[7] as T8,
                    )
        }.collect(collector)
    }

    /**
     * Returns a fresh array of nulls with one slot per flow.
     */
    class CombinedStateArrayFactory(val flows: Array<Flow<Any?>>) : () -> Array<Any?> {
        override fun invoke(): Array<Any?> {
            return arrayOfNulls(flows.size)
        }
    }
}
