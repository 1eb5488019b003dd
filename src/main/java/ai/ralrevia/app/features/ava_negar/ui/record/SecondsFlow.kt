/*
 * Turns a flow of milliseconds into a flow of whole seconds by wrapping each collector in a
 * SecondsCollector; every collect collects upstream anew.
 */
package ai.ralrevia.app.features.ava_negar.ui.record

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SecondsFlow(private val upstream: Flow<Long>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(SecondsCollector(collector))
    }
}
