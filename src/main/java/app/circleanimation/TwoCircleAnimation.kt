/*
 * Draws a pulsing backdrop of two circles on a Canvas driven by one infinite transition.
 */
package app.circleanimation

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import app.theme.AppColors

/**
 * Two circles in the middle of the space (the backdrop of [dimmedOverlay]). While [enabled] they
 * grow and fade in turn, half a cycle apart, every 1600 ms; otherwise both rest at their smallest
 * size.
 */
@Composable
fun TwoCircleAnimation(enabled: Boolean) {
    // One shared progress value drives both circles, so they stay exactly half a cycle apart.
    val transition = rememberInfiniteTransition(label = "twoCircles")
    // Progress rises linearly from 0 to 1 over 1600 ms, then restarts at 0. Each circle therefore
    // snaps back to its smallest, most opaque state when its phase wraps.
    val progress by transition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(tween(1600, easing = LinearEasing), RepeatMode.Restart),
        label = "twoCirclesProgress"
    )
    Canvas(Modifier.fillMaxSize()) {
        // The base radius is a quarter of the shorter side, so at the largest phase a circle spans
        // almost the whole shorter side. For example, on a 400×800 px canvas the base is 100 and
        // the radius runs from 100 to 200.
        val baseRadius = size.minDimension / 4f
        for (circle in 0..1) {
            // The second circle runs half a cycle behind the first.
            val phase = if (enabled) (progress + circle * 0.5f) % 1f else 0f
            // Alpha falls from 1 toward 0.2 as the radius grows from 1× toward 2× the base, and
            // the circle is centred on the canvas. For example, at progress 0.3 the first circle
            // has phase 0.3 (alpha 0.76, radius 1.3×) and the second has phase 0.8 (alpha 0.36,
            // radius 1.8×). When disabled, both circles draw identically at full alpha and base
            // size.
            drawCircle(
                color = AppColors.Primary.copy(alpha = 1f - phase * 0.8f),
                radius = baseRadius * (1f + phase)
            )
        }
    }
}
