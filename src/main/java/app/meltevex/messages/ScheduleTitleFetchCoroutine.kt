/*
 * Tries up to three times to fetch the conversation's title from the server and store it locally.
 * Each attempt waits a second and then for a connected network. It stops early if the user has
 * modified the title, if no conversation is current or if the conversation has no remote id yet.
 */
package app.meltevex.messages

import ai.ralrevia.app.features.meltevex.data.client.MeltevexClient
import ai.ralrevia.app.features.meltevex.data.model.MeltevexConversationNetwork
import connectivity.NetworkStatus
import entity.TitleState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import remote.ApiResult

class ScheduleTitleFetchCoroutine(
    val client: MeltevexClient
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repeat(3) {
            delay(1000L)
            client.networkMonitor.status.first { it is NetworkStatus.Connected }
            // a title the user changed is never overwritten
            if (client.conversationRepository.dao.findById(client.conversationId)?.titleState == TitleState.Modified) {
                return
            }
            val conversation = client.currentConversation.first() ?: return
            val remoteId = conversation.remoteId
            if (remoteId.isEmpty()) {
                return
            }
            // Only an error leads to another attempt; after three failures onTitleFetchFailed has
            // run three times and the loop ends with nothing stored.
            when (val result = client.titleSource.api.fetchConversation(remoteId)) {
                is ApiResult.Error -> client.onTitleFetchFailed()
                is ApiResult.Success -> {
                    // The check runs again because the user may have renamed the conversation
                    // while the fetch was suspended.
                    if (client.conversationRepository.dao.findById(client.conversationId)?.titleState == TitleState.Modified) {
                        return
                    }
                    val network = result.data as MeltevexConversationNetwork
                    // A response for another id or with a blank title is dropped, yet it still
                    // ends the retries.
                    if (conversation.remoteId == network.id && !network.title.isBlank()) {
                        client.conversationRepository.updateTitle(conversation.id, network.title)
                    }
                    return
                }
            }
        }
    }
}
