/*
 * Each call emits one fixed map of four labels to keyword groups into the collector it was given.
 */
package app.cyraro.data

import kotlinx.coroutines.flow.FlowCollector

class KeywordsEmitter(private val collector: FlowCollector<Map<String, KeywordGroup>>) : suspend () -> Unit {
    override suspend fun invoke() {
        // mapOf keeps insertion order, so collectors iterate the labels in this order.
        collector.emit(
            mapOf<String, KeywordGroup>(
                "حال و هوا" to KeywordGroup.First,
                "زاویه و نور" to KeywordGroup.Second,
                "رنگ" to KeywordGroup.Fourth,
                "نقاش" to KeywordGroup.Third
            )
        )
    }
}
