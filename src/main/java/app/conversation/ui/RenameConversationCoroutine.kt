package app.conversation.ui

import api.ApiRequests
import app.meltevex.dao.UpdateConversationTitleCoroutine

/**
 * Runs the title update through ApiRequests.execute, using the api and local data source held by
 * the model's repository.
 */
suspend fun renameConversation(model: HistoryViewModel, uuid: String, name: String) {
    ApiRequests.execute(model.repository.localDataSource.api, UpdateConversationTitleCoroutine(true, model.repository.localDataSource, uuid, name))
}
