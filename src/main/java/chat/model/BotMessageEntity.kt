package chat.model

/**
 * Plain class with no Room annotation, so no bot-message table is created from it.
 */
data class BotMessageEntity(
    val id: String,
    val createdAt: Long,
    val text: String,
    val status: BotType,
    val conversationId: String,
    val realId: String,
    val isRated: Boolean
)
