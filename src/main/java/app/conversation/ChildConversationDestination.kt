package app.conversation

import androidx.compose.runtime.Composer
import app.drawing.CanvasState
import app.palette.editbrush.statusLabel as statusTitle
import app.ratelimit.ui.Voice2VoiceConversationRoute as ConversationRoute
import androidx.navigation.NavBackStackEntry as NavigationEntry
import androidx.navigation.NavHostController as ScreenState

class ChildConversationDestination(
    private val kind: Int,
    private val payload: Any,
) : Function4<Any, Any, Composer?, Int, Unit> {
    override fun invoke(scope: Any, it: Any, composer: Composer?, changed: Int) {
        when (kind) {
            // Kind 0 expects a NavigationEntry and a ScreenState payload. It throws
            // IllegalStateException when the argument is absent.
            0 -> {
                val id = (it as NavigationEntry).arguments?.getString("parentConversationId")
                    ?: error("parentConversationId is not found!")
                val onNavigate = payload as ScreenState
                val content: @androidx.compose.runtime.Composable () -> Unit = { ConversationRoute(onNavigate, id) }
                @Suppress("UNCHECKED_CAST") (content as (Composer?, Int) -> Unit)(composer, 8)
            }

            else -> {
                // Any other kind expects a CanvasState payload, and a different type throws
                // ClassCastException.
                val canvasState = payload as CanvasState
                val content: @androidx.compose.runtime.Composable () -> Unit = { statusTitle(canvasState.getMode()) }
                @Suppress("UNCHECKED_CAST") (content as (Composer?, Int) -> Unit)(composer, 0)
            }
        }
    }
}
