/*
 * Wraps text messages and voice conversations in one sealed type that exposes a shared createdAt,
 * so either kind can be handled as the same item.
 */
package chat.model

import app.voice.data.Voice2VoiceConversationEntity

sealed interface ChatItem { val createdAt: Long
    data class TextMessage(val message: MessageUnion) : ChatItem {
        /**
         * Takes the timestamp from whichever entity, bot or user, the message union wraps.
         */
        override val createdAt: Long
            get() = when(val msg = message) {
            is MessageUnion.Bot -> msg.message.createdAt
            is MessageUnion.User -> msg.message.createdAt
        } }
    data class VoiceConversation(val conversation: Voice2VoiceConversationEntity) : ChatItem {
        override val createdAt: Long get() = conversation.createdAt
    }
}
