/*
 * Holds the voice chat screen state. The defaults mean no conversation, no messages and loading in
 * progress.
 */
package app.meltevex.chat

import app.message.ChatMessageItem
import app.voice.model.Voice2VoiceConversationView

data class MeltevexVoiceChatState(
    val conversation: Voice2VoiceConversationView? = null,
    val messages: List<ChatMessageItem> = emptyList(),
    val isLoading: Boolean = true
)
