package app.meltevex.chat

import androidx.compose.runtime.MutableState
import conversation.ConversationView as ConversationSession

private class ShouldShowEmptyState(
    private val session: ConversationSession?,
    private val items: MutableState<List<*>>,
) : () -> Boolean {
    override fun invoke(): Boolean {
        // A null session counts as not loaded, as does one that is a new conversation.
        val sessionLoaded = session != null && !session.isNewConversation
        // True only for an empty list with no such session; false when items exist or a prior
        // session is loaded.
        return items.value.isEmpty() && !sessionLoaded
    }
}
