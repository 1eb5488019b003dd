/*
 * Scrolls a lazy list to its last message, keeping an offset read from the list state. An empty
 * list does nothing, and an IllegalArgumentException from the scroll is swallowed.
 */
package app.meltevex.chat

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState

suspend fun meltevexChatAutoScrollCoroutine(
    listState: LazyListState,
    messagesState: MutableState<List<ChatMessageItem>>
) {
    if (messagesState.value.isNotEmpty()) {
        try {
            val lastIndex = messagesState.value.lastIndex
            val scrollOffset = listState.j().g()
            listState.scrollToItem(lastIndex, scrollOffset)
        } catch (ignored: IllegalArgumentException) {
        }
    }
}
