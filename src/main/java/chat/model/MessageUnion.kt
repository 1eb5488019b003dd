package chat.model

// Типы для объединения всех сообщений
sealed interface MessageUnion {
    /**
     * Wrappers let bot and user messages share one list type.
     */
    data class Bot(val message: BotMessageEntity) : MessageUnion
    data class User(val message: UserMessageEntity) : MessageUnion
}
