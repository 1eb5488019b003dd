/*
 * Models chat bubbles as a sealed hierarchy, so code that switches on a message's kind or on a bot
 * answer's status must cover every case.
 */
package app.message

/**
 * One bubble of the chat list: a message the user sent ([BotChatMessage]) or the bot's answer
 * ([BotMessageItem]), with its time [ts] in epoch milliseconds.
 */
sealed class ChatMessageItem {
    /**
     * Used as the list key of ChatListItem.ChatTextItem, so it must be unique within one chat
     * list; BotChatMessage takes ts before id, so positional calls differ between the two kinds.
     */
    abstract val id: String
    abstract val ts: Long
    abstract val text: String

    /** A message the user sent. */
    data class BotChatMessage(
        override val ts: Long,
        override val id: String,
        override val text: String,
    ) : ChatMessageItem()

    /**
     * The bot's answer; [realId] is the server's id for it (blank until the server names it),
     * [isRated] whether the user rated it, [status] where its streaming stands.
     */
    data class BotMessageItem(
        override val id: String,
        override val ts: Long,
        override val text: String,
        val realId: String,
        val isRated: Boolean,
        val status: BotStatusState,
    ) : ChatMessageItem() {
        /**
         * Each state is a data object, a single value; a when over status needs all four branches
         * or an else.
         */
        sealed interface BotStatusState {
            data object DoneStatus : BotStatusState
            data object FailedStatus : BotStatusState
            data object PendingStatus : BotStatusState
            data object StreamingStatus : BotStatusState
        }
    }
}
