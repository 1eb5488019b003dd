/*
 * Copies a conversation's title from the server into the local store. It looks the conversation up
 * by local id and queries the API by the stored realId. The repository calls it after a first
 * upload or a first answer.
 */
package app.meltevex

import app.network.result.ApiResponse
import app.utils.data.NetworkStatusTracker

/**
 * Brings local Meltevex conversations in line with the server.
 */
class MeltevexSyncManager(
    private val localDataSource: MeltevexLocalDataSource,
    private val remoteDataSource: MeltevexRemoteDataSource,
    val networkStatusTracker: NetworkStatusTracker,
) {
    /**
     * Stores the title the server gave the conversation. Returns false when the conversation is
     * unknown, has no server id yet, or the request failed; the local title then stays.
     */
    suspend fun fetchTitle(conversationId: String): Boolean {
        val conversation = localDataSource.dao.getConversation(conversationId) ?: return false
        // isBlank also rejects a realId made only of spaces, so only a filled server id reaches
        // the API.
        if (conversation.realId.isBlank()) return false
        return when (val response = remoteDataSource.api.getConversation(conversation.realId)) {
            is ApiResponse.SuccessResponse -> {
                localDataSource.dao.updateConversationTitle(conversationId, response.data.title)
                true
            }
            is ApiResponse.ErrorResponse -> false
        }
    }
}
