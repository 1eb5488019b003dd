/*
 * Conversation summary row: conversation fields plus an optional last message text and a voice
 * chat count.
 */
package chat.model

data class ConversationWithLastMessage(
    val id: String,
    val title: String,
    val createdAt: Long,
    val lastMessage: String?,
    val realId: String,
    val voiceChatCounts: Int,
    val isReadOnly: Boolean
)
