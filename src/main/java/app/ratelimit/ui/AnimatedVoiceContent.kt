/*
 * Draws one 56.dp round icon button inside an animated content slot and picks its icon from
 * whether an error is showing. Pressing either button pops the navigation back stack. Only the
 * icon slot taken from VoiceScreenSlots differs between the two.
 */
package app.ratelimit.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.theme.AppColors

class AnimatedVoiceContent(
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, isError: Boolean) {
        val modifier = Modifier

        if (isError) {
            // Remembered with navController as the key, so the click lambda stays the same
            // instance across recompositions and is rebuilt only when a different controller is
            // passed in.
            val hitSlot = remember<() -> Unit>(navController) {
                { navController.popBackStack() }
            }

            // The clip comes after the size, so what the button draws stays inside the same 56.dp
            // circle as its background.
            IconButton(
                onClick = hitSlot,
                modifier = modifier
                    .background(AppColors.iconBackground, CircleShape)
                    .size(56.dp)
                    .clip(CircleShape),
                content = VoiceScreenSlots.iconSlot,
            )
        } else {
            val startSlot = remember<() -> Unit>(navController) {
                { navController.popBackStack() }
            }

            IconButton(
                onClick = startSlot,
                modifier = modifier
                    .background(AppColors.iconBackground, CircleShape)
                    .size(56.dp)
                    .clip(CircleShape),
                content = VoiceScreenSlots.micSlot,
            )
        }
    }
}
