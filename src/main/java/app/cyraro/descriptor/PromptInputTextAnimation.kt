/*
 * Pulses an animated value to draw attention to the prompt input, then hides the hint. It runs
 * only while visible is true, the field has text and the field is not focused. These two flags are
 * captured when the object is built.
 */
package app.cyraro.descriptor

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState

class PromptInputTextAnimation(
    private val hasText: Boolean,
    private val isFocused: Boolean,
    private val visible: MutableState<Boolean>,
    private val alpha: Animatable<Float, AnimationVector1D>
) {
    suspend operator fun invoke() {
        // Any failed condition returns before animating, and visible is left unchanged.
        if (!visible.value || !hasText || isFocused) return
        var iteration = 0

        // Pulse twice, then stop showing the hint
        while (iteration < 2) {
            // Each cycle takes 700 ms up to 2.0 with fast-out-slow-in easing and 700 ms back to
            // 1.0, so two cycles last about 2800 ms.
            alpha.animateTo(
                targetValue = 2.0f,
                animationSpec = tween(
                    durationMillis = 700,
                    easing = androidx.compose.animation.core.FastOutSlowInEasing
                )
            )
            alpha.animateTo(
                targetValue = 1.0f,
                animationSpec = tween(durationMillis = 700)
            )
            iteration++
        }

        // If the coroutine is cancelled during an animateTo call, this line is never reached and
        // visible stays true.
        visible.value = false
    }
}
