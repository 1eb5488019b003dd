/*
 * Routes into the Meltevex feature are built by MeltevexScreenRoutes; this object only forwards
 * the optional conversation id to the chat route.
 */
package app.meltevex

import app.meltevex.navigation.MeltevexScreenRoutes

/**
 * Entry routes of the Meltevex feature.
 */
object MeltevexRoutes {
    /** The feature's main screen: the chat, with [conversationId] or a new conversation. */
    object Main {
        fun createRoute(conversationId: String?): String =
            MeltevexScreenRoutes.MeltevexChatRoute.buildRoute(conversationId)
    }
}
