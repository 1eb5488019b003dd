package app.conversation

import androidx.compose.runtime.Composer
import app.ratelimit.ui.Voice2VoiceConversationRoute as ConversationRoute
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

class ChildConversationDestination(
    private val kind: Int,
    private val payload: Any,
) : Function4<Any, Any, Composer?, Int, Unit> {
    // The graph makes it only with kind 0: it expects a NavBackStackEntry and a NavHostController payload,
    // and throws IllegalStateException when the argument is absent.
    override fun invoke(scope: Any, it: Any, composer: Composer?, changed: Int) {
        val id = (it as NavBackStackEntry).arguments?.getString("parentConversationId")
            ?: error("parentConversationId is not found!")
        val onNavigate = payload as NavHostController
        val content: @androidx.compose.runtime.Composable () -> Unit = { ConversationRoute(onNavigate, id) }
        @Suppress("UNCHECKED_CAST") (content as (Composer?, Int) -> Unit)(composer, 8)
    }
}
