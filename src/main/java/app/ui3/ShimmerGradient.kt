/*
 * Builds the brush for shimmer placeholders. When enabled, an infinite transition moves a value
 * from 0 to 1500 over 1000 ms after a 100 ms delay and restarts each cycle. That value slides a
 * diagonal linear gradient, with a narrow highlight band, across the drawn area. When disabled, a
 * fully transparent brush is returned and no transition is created.
 */
package app.ui3

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import app.theme.ShimmerBaseColor
import app.theme.ShimmerHighlightColor
import androidx.compose.animation.core.FastOutSlowInEasing

/**
 * Brush for shimmer loading effects; a transparent brush when the shimmer is disabled
 */
@Composable
fun rememberShimmerBrush(
    shimmerEnabled: Boolean = true
): Brush {
    return if (shimmerEnabled) {
        val transition = rememberInfiniteTransition(label = "")
        // translate.value is read during composition, so each animation frame recomposes and
        // rebuilds the gradient. The band centre sits at translate minus 250 px, so it moves from
        // x -250 at 0 to x 1250 at 1500.
        val translate = transition.animateFloat(
            initialValue = 0f,
            targetValue = 1500f,
            animationSpec = infiniteRepeatable(
                animation = tween(durationMillis = 1000, delayMillis = 100, easing = FastOutSlowInEasing),
                repeatMode = RepeatMode.Restart
            ),
            label = ""
        )
        // The highlight band moves from left to right as the animation runs
        Brush.linearGradient(
            0f to ShimmerBaseColor,
            0.32f to ShimmerBaseColor,
            0.47f to ShimmerHighlightColor,
            0.53f to ShimmerHighlightColor,
            0.68f to ShimmerBaseColor,
            1f to ShimmerBaseColor,
            start = Offset(translate.value - 500, 0f),
            end = Offset(translate.value, 165f)
        )
    } else {
        // A zero-length gradient with only transparent stops, so it draws nothing.
        Brush.linearGradient(
            colors = listOf(Color.Transparent, Color.Transparent),
            start = Offset.Zero,
            end = Offset.Zero
        )
    }
}
