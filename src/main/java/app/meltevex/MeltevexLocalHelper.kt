/*
 * Titles a new voice chat from a counter kept on its parent conversation: it reads the counter,
 * stores the counter plus one, and formats that number.
 */
package app.meltevex

import ai.ralrevia.app.R
import android.content.Context

/**
 * Local helpers on top of [MeltevexLocalDataSource] that need the app's strings.
 */
class MeltevexLocalHelper(
    private val localDataSource: MeltevexLocalDataSource,
    private val context: Context,
) {
    /**
     * Names the next voice chat of a chat conversation "Voice chat N"; N counts the voice chats of
     * that conversation and is stored with it, so numbers are not reused.
     */
    suspend fun generateTitle(conversationId: String): String {
        val conversation = localDataSource.dao.getConversation(conversationId)
        // An unknown conversation yields 1 and stores nothing, while a stored 2 gives 3.
        val counter = (conversation?.voiceChatTitleCounter ?: 0) + 1
        if (conversation != null) {
            localDataSource.dao.updateVoiceChatTitleCounter(conversationId, counter)
        }
        return context.getString(R.string.voice2voice_chat_title, counter.toString())
    }
}
