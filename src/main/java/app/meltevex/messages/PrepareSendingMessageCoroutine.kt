/*
 * Runs the sender's prepare step and the history repository's preparation of text as two async
 * children of the scope, then waits for both.
 */
package app.meltevex.messages

import ai.ralrevia.app.features.meltevex.data.client.MeltevexClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class PrepareSendingMessageCoroutine(
    val client: MeltevexClient,
    val text: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val prepareSending = scope.async { client.sender.prepare() }
        val prepareProcessing = scope.async { client.historyRepository.prepare(text) }
        // join only waits for the sender step, while await on the history step also rethrows its
        // failure.
        prepareSending.join()
        prepareProcessing.await()
    }
}
