package app.melririx.newaudio

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Flow implementation that converts recorder duration milliseconds into seconds.
 *
 * @property source the state flow with duration values in milliseconds
 */
class RecorderTimerFlow(private val source: MutableStateFlow<Long>) : Flow<Int> {

    private class TimerMapCollector(
        private val collector: FlowCollector<Int>,
    ) : FlowCollector<Long> {
        override suspend fun emit(value: Long) {
            // Integer division truncates: 2,999 ms becomes 2 seconds.
            collector.emit((value / 1_000).toInt())
        }
    }

    /**
     * Maps each value as it arrives, so collection lasts as long as the source flow.
     */
    override suspend fun collect(collector: FlowCollector<Int>) {
        val mapCollector = TimerMapCollector(collector)
        source.collect(mapCollector)
    }
}
