/*
 * Shows one of two dismissible balloons, chosen by an integer variant. Variant 0 gives a success
 * balloon with no text, the empty-heart icon and a transparent background. Every other value gives
 * a compact balloon. Both wrap the dismiss callback in a ForwardingAction2 that is remembered
 * against that callback.
 */
package app.talravio.archive

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import app.ui.actions.ForwardingAction2
import app.ui.balloon.ColorSchemeLocal
import app.ui.balloon.CompactBalloon
import app.ui.balloon.SuccessBalloon
import app.meltevex.chat.BalloonComposables

class AnimatedVisibilityContent(private val variant: Int, private val onDismissRequest: () -> Unit) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // For example, variant 0 selects SuccessBalloon, while 1 or -3 both fall through to
        // CompactBalloon.
        when (variant) {
            0 -> SuccessBalloon(
                onDismissRequest = remember(
                    onDismissRequest
                ) { ForwardingAction2(7, onDismissRequest) },
                message = null,
                title = null,
                actionLabel = null,
                icon = ArchiveComposables.emptyIconComposable,
                iconColor = ColorSchemeLocal.current.accent,
                backgroundColor = Color.Transparent,
                onAction = null
            )

            else -> CompactBalloon(
                onDismissRequest = remember(
                    onDismissRequest
                ) { ForwardingAction2(15, onDismissRequest) },
                label_Lambda =
                BalloonComposables.iconLabelLambdaB,
            )
        }
    }
}
