package app.ui3

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

/**
 * Requires at least two flows; only the first two values reach the transform, while the other
 * flows still trigger emissions.
 */
class CombinedFlow(
    private val flows: Array<Flow<Any?>>,
    private val transform: suspend (Any?, Any?) -> Any?,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Emits the transform of the first two latest values whenever any flow emits
        combine(*flows) { values -> transform(values[0], values[1]) }.collect(collector)
    }
}
