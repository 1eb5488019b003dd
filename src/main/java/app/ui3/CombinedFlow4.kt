package app.ui3

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

/**
 * Requires at least four flows; values from any flow beyond the fourth are ignored, though its
 * emissions still trigger recomputation.
 */
class CombinedFlow4(
    private val flows: Array<Flow<Any?>>,
    private val transform: suspend (Any?, Any?, Any?, Any?) -> Any?,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Emits the transform of the first four latest values whenever any flow emits
        combine(*flows) { values -> transform(values[0], values[1], values[2], values[3]) }.collect(collector)
    }
}
