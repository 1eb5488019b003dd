/*
 * Reads each item from the chat repository's result channel until the channel has no more items,
 * then returns. Each item's first component is taken as a Long.
 */
package app.meltevex.chat

import android.content.Context
import androidx.compose.material.ScaffoldState
import kotlinx.coroutines.CoroutineScope

suspend fun meltevexChatScreenCoroutine2(
    viewModel: ChatViewModel,
    analytics: EventHandler,
    onOpenVoice: ConversationNavigation,
    scaffoldState: ScaffoldState,
    scope: CoroutineScope,
    context: Context
) {
    val chatRepo = viewModel.chatRepo
    val chunkIterator = chatRepo.resultChannel.iterator()
    while (true) {
        if (!chunkIterator.hasNext()) {
            return
        }
        val (first) = chunkIterator.next()
        val longValue = first.toLong()
        // Zero or below logs a v2v_open event and opens voice for the current conversation. A
        // positive value, say 30, is formatted with the context and shown as a short snackbar
        // through the given scope.
        if (longValue <= 0L) {
            val param = ParamSpec("v2v_open")
            analytics.invoke(param)
            onOpenVoice.invoke(viewModel.conversationId)
        } else {
            val message = chatRepo.formatStats(context, longValue)
            showShortMessage(scaffoldState.snackbarHostState, scope, message)
        }
    }
}
