/*
 * Runs six repository calls in a fixed order, each given the same conversation id; an exception
 * from any call skips all the calls after it.
 */
package app.meltevex.dao

internal class DeleteConversationCoroutine(

    private val dataSource: MeltevexLocalDataSource,
    private val conversationId: String
) {
    suspend operator fun invoke() {
        with(dataSource.repository) {
            getConversationResult(conversationId)
            removeConversation(conversationId)
            fetchStatus(conversationId)
            clearCache(conversationId)
            downloadVoice(conversationId)
            deleteMessage(conversationId)
        }
    }
}
