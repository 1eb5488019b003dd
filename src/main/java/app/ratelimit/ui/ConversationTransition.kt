/*
 * Chooses the screen body during an animated transition. When not searching it shows
 * ConversationLayout with the current status and request status. While searching it shows
 * WelcomeContent. Both get the nav controller and null as their last argument.
 */
package app.ratelimit.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import app.voice.model.Voice2VoiceConversationState

class ConversationTransition(
    private val uiState: Voice2VoiceConversationState,
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, isSearching: Boolean) {
        if (!isSearching) {
            ConversationLayout(
                uiState.status,
                uiState.requestStatus,
                navController,
                null,
            )
        } else {
            WelcomeContent(
                navController,
                null,
            )
        }
    }
}
