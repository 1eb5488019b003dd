/*
 * Gives the chat list one row type for text bubbles and Voice2Voice attachments, each exposing the
 * id of what it wraps.
 */
package app.meltevex.chat.items

import app.message.ChatMessageItem
import app.voice.model.Voice2VoiceConversationView

/**
 * One row of the Meltevex chat list: a text bubble or a voice-to-voice conversation attached to the
 * chat; [id] is the id of what the row shows (the list's key).
 */
sealed class ChatListItem {
    abstract val id: String

    data class ChatTextItem(val message: ChatMessageItem) : ChatListItem() {
        /**
         * Forwards to the message, so two rows holding the same message id share one list key.
         */
        override val id: String get() = message.id
    }

    data class ChatAttachmentItem(val conversation: Voice2VoiceConversationView) : ChatListItem() {
        override val id: String get() = conversation.id
    }
}
