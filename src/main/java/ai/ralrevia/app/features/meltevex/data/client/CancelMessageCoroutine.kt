/*
 * Cancels an in-flight message by launching stream cancellation and history reset together in the
 * caller's scope, awaiting both, then suspending until processor and sender report idle.
 */
package ai.ralrevia.app.features.meltevex.data.client

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

internal class CancelMessageCoroutine(
    private val client: MeltevexClient,
) {
    suspend fun run(scope: CoroutineScope) {
        val cancelStream = scope.launch {
            client.sender.cancelStream()
        }
        val reset = scope.async {
            client.historyRepository.reset()
        }
        // Failures of either job are ignored; only their completion is awaited
        runCatching { cancelStream.join() }
        runCatching { reset.await() }
        // Returns only after both state flows reach idle, so callers see a settled client.
        client.historyRepository.state.first { state ->
            state == MeltevexMessageProcessor.ProcessorState.IdleState
        }
        client.sender.state.first { state ->
            state == MeltevexMessageSender.SendStatus.Idle
        }
    }
}
