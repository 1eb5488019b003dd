/*
 * Renames a conversation by invoking UpdateConversationTitleCoroutine inside a Room transaction on
 * the local database.
 */
package app.conversation.ui

import androidx.room.withTransaction
import app.meltevex.dao.UpdateConversationTitleCoroutine

suspend fun renameConversation(model: HistoryViewModel, uuid: String, name: String) {
    model.repository.localDataSource.db.withTransaction { UpdateConversationTitleCoroutine(true, model.repository.localDataSource, uuid, name)() }
}
