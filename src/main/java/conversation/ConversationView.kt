/*
 * Holds the display data for one conversation entry, including a formatted creation time and a
 * read-only flag.
 */
package conversation

data class ConversationView(
    val id: String,
    val title: String,
    val createdAt: Long,
    val createdAtFormatted: String,
    val lastMessage: String,
    val isNewConversation: Boolean,
    val voiceChatCounts: Int,
    val isReadOnly: Boolean
)
