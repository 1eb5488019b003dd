package app.navigation3

import androidx.compose.runtime.Composer
import app.drawing.CanvasState
import app.palette.background.statusTitle
import app.ratelimit.ui.ConversationRoute
import navigation.NavigationEntry
import navigation.ScreenState

class RouteLambda(
    private val kind: Int,
    private val payload: Any,
) : Function3<Any, Composer?, Int, Unit> {
    override fun invoke(it: Any, composer: Composer?, changed: Int) {
        when (kind) {
            // Kind 0 expects a NavigationEntry and a ScreenState payload. It throws
            // IllegalStateException when the argument is absent.
            0 -> {
                val id = (it as NavigationEntry).arguments?.getString("parentConversationId")
                    ?: error("parentConversationId is not found!")
                val onNavigate = payload as ScreenState
                ConversationRoute(onNavigate, id, composer, 8)
            }

            else -> {
                // Any other kind expects a CanvasState payload, and a different type throws
                // ClassCastException.
                val canvasState = payload as CanvasState
                statusTitle(canvasState.getMode(), composer, 0)
            }
        }
    }
}
