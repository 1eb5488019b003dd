/*
 * Writes a new conversation title through the data source's dao, first flagging the conversation
 * as modified when updateRemote is true.
 */
package app.meltevex.dao

import app.meltevex.MeltevexLocalDataSource

internal class UpdateConversationTitleCoroutine(
    private val updateRemote: Boolean,
    private val dataSource: MeltevexLocalDataSource,
    private val conversationId: String,
    private val title: String
) {
    suspend operator fun invoke() {
        with(dataSource.dao) {
            // With updateRemote false, only the title is written and the flag call is skipped.
            if (updateRemote) {
                markConversationModified(conversationId)
            }
            updateConversationTitle(conversationId, title)
        }
    }
}
