/*
 * Runs two repository calls in sequence with the same message id; if the first throws, the second
 * does not run.
 */
package app.meltevex.dao

internal class DeleteBotMessageCoroutine(
    private val dataSource: MeltevexLocalDataSource,
    private val messageId: String
) {
    suspend operator fun invoke() {
        with(dataSource.repository) {
            fetchConversation(messageId)
            loadConversationList(messageId)
        }
    }
}
