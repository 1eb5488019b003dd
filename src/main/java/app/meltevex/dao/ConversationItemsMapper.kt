/*
 * Merges text messages and voice conversations into one chat timeline ordered by creation time,
 * oldest first.
 */
package app.meltevex.dao

import app.voice.data.Voice2VoiceConversationEntity
import chat.model.ChatItem
import chat.model.MessageUnion

class ConversationItemsMapper(
    private val messages: List<MessageUnion>,
    private val conversations: List<Voice2VoiceConversationEntity>,
) {

    fun map(): List<ChatItem> {
        return buildList {
            addAll(messages.map { ChatItem.TextMessage(it) })
            addAll(conversations.map { ChatItem.VoiceConversation(it) })
        }
            .sortedWith(ConversationItemComparator())
    }

    private class ConversationItemComparator : Comparator<ChatItem> {
        override fun compare(
            first: ChatItem,
            second: ChatItem
        ): Int {
            // sortedWith is stable, so when createdAt values tie, text messages stay ahead of
            // voice conversations because they are added to the list first.
            return compareValues(first.createdAt, second.createdAt)
        }
    }
}
