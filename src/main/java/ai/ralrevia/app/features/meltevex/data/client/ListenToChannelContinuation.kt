/*
 * Drains the processor's event channel in arrival order and hands each event to the matching
 * processor method. Loading and incoming events pause before the next read, while cancel, complete
 * and error events end the loop after a single call.
 */
package ai.ralrevia.app.features.meltevex.data.client

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Consumes processor events until a terminal event (cancel, complete, error) arrives.
class ListenToChannelContinuation(
    val processor: MeltevexMessageProcessor
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // Registered before the loop so the processor learns of a close, with or without a cause,
        // even when iteration simply stops.
        processor.channel.invokeOnClose { processor.onChannelClosed(it) }
        // If the channel closes, the loop ends without calling any terminal handler.
        for (processorEvent in processor.channel) {
            when (processorEvent) {
                MeltevexMessageProcessor.ProcessorEvent.CancelEvent -> {
                    processor.cancelMessage()
                    return
                }
                MeltevexMessageProcessor.ProcessorEvent.CompleteEvent -> {
                    processor.completeMessage()
                    return
                }
                MeltevexMessageProcessor.ProcessorEvent.ErrorEvent -> {
                    processor.failMessage()
                    return
                }
                MeltevexMessageProcessor.ProcessorEvent.LoadingEvent -> {
                    processor.startLoading()
                    // Holds back every later event by one second after a loading event.
                    delay(1000L)
                }
                is MeltevexMessageProcessor.ProcessorEvent.IncomingEvent -> {
                    processor.handleIncoming(processorEvent.message)
                    // Each incoming message adds a 100 ms pause, so ten queued messages take at
                    // least one second to drain.
                    delay(100L)
                }
            }
        }
    }
}
