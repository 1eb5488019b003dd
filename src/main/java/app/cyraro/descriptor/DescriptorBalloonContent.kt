/*
 * Draws a 48 dp icon button whose scale follows an animated value, and can open a balloon from the
 * supplied scope. A tap calls onDismiss, and the button's content comes from
 * DescriptorIconContent.
 */
package app.cyraro.descriptor

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.layout.size
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import app.balloon.ViraBalloonScope as BalloonScope

class DescriptorBalloonContent(
    private val onDismiss: () -> Unit,
    private val showBalloon: Boolean,
    private val offsetAnim: Animatable<Float, AnimationVector1D>,
    private val iconResId: Int
) {
    @Composable
    operator fun invoke(balloon: BalloonScope) {
        // Keeping one lambda instance for as long as onDismiss stays the same gives IconButton a
        // stable onClick across recompositions.
        val onDismissRef = remember(onDismiss) {
            { onDismiss() }
        }

        IconButton(
            onClick = onDismissRef,
            modifier = Modifier
                .size(48.dp)
                .graphicsLayer {
                    // The value is read inside the graphicsLayer block, so animation frames update
                    // the scale at the layer stage; for example, 0.5 draws the button at half
                    // size.
                    scaleX = offsetAnim.value
                    scaleY = offsetAnim.value
                }
        ) {
            DescriptorIconContent(iconResId)()
        }

        // This call happens during composition, so it repeats on every recomposition in which
        // showBalloon is true.
        if (showBalloon) balloon.show()
    }
}
