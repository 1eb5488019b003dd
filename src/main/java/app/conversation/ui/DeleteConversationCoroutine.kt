/*
 * Brackets a repository call for the id between NoNavigation and ClearInputEvent UI states.
 */
package app.conversation.ui

import app.ui3.ClearInputEvent
import app.ui3.NoNavigation

suspend fun deleteConversation(model: HistoryViewModel, entityId: String) {
    model.uiState.value = NoNavigation
    model.repository.fetchTitleInternal(entityId)
    model.uiState.value = ClearInputEvent
}
