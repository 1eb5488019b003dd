package chat.model

// Сообщение бота или пользователя в общем виде
data class MessageUnionDto(
    val id: String,
    val messageType: String,
    val createdAt: Long,
    val text: String,
    val status: String,
    val realId: String,
    val isRated: Boolean,
)
