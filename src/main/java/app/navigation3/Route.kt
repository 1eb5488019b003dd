/*
 * Navigation route patterns with query placeholders. buildRoute fills in the chat id as plain
 * text, without encoding.
 */
package app.navigation3

sealed class Route(val path: String) {
    data object Voice2VoiceConversationScreen : Route("meltevex/voice2voice/conversation?parentConversationId={parentConversationId}")
    data object MeltevexHistoryScreen : Route("meltevex/history")
    data object MeltevexChatScreen : Route("meltevex/chat?conversationId={conversationId}") {
        fun buildRoute(
            conversationId: String
        ) = "meltevex/chat?conversationId=$conversationId"
    }
}
