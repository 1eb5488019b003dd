/*
 * Forwards each millisecond count downstream as whole seconds, truncating, so 1999 becomes 1 and
 * 2000 becomes 2.
 */
package ai.ralrevia.app.features.ava_negar.ui.record

import kotlinx.coroutines.flow.FlowCollector

class SecondsCollector(private val downstream: FlowCollector<Int>) : FlowCollector<Long> {
    override suspend fun emit(value: Long) {
        downstream.emit((value / 1000).toInt())
    }
}
