/*
 * Builds the navigation string for the Meltevex chat screen: a bare route for a new chat, or
 * Route.MeltevexChatScreen's builder for an existing conversation.
 */
package app.meltevex.navigation

import app.navigation3.Route

/**
 * Routes into the Meltevex screens of the navigation graph (app.navigation3.Route).
 */
object MeltevexScreenRoutes {
    object MeltevexChatRoute {
        /**
         * The chat screen for [conversationId]; without one the query is left out and the chat
         * starts a new conversation.
         */
        fun buildRoute(conversationId: String?): String =
            if (conversationId == null) "meltevex/chat" else Route.MeltevexChatScreen.buildRoute(conversationId)
    }
}
