/*
 * Runs two repository calls in order with the message id; if the first throws, the second does not
 * run.
 */
package app.meltevex.dao

internal class DeleteUserMessageCoroutine(
    private val dataSource: MeltevexLocalDataSource,
    private val messageId: String
) {
    suspend operator fun invoke() {
        with(dataSource.repository) {
            loadConversation(messageId)
            syncConversation(messageId)
        }
    }
}
