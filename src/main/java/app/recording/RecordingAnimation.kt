package app.recording

import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableFloatState
import c3.C_2

/**
 * One cycle is three 300 ms steps, 900 ms in total: radius goes 15 to -30 to 0 to 15, and alpha
 * goes 0.7 to 0.8 and back to 0.7.
 */
suspend fun RecordingAnimation(
    animating: Boolean,         // এনিমেশন চালু কিনা
    radius: MutableFloatState,
    alpha: MutableFloatState,
) {
    if (!animating) return

    // animating is a plain value and never changes inside this function, so only cancelling the
    // coroutine ends the loop.
    while(animating) {
        animate(
            initialValue = 15f,
            targetValue = -30f,
            animationSpec = tween(
                durationMillis = 300,
                easing = C_2.a
            )
        ) { value, _ ->
            radius.floatValue = value
        }
        // Radius and alpha are animated together in one pass, so they stay in step.
        animate(
            typeConverter = AnimationValuesConverter(),
            initialValue = AnimationValues(0.7f, -30f),
            targetValue = AnimationValues(0.8f, 0f),
            animationSpec = tween(
                durationMillis = 300,
                easing = C_2.a
            )
        ) { value, _ ->
            alpha.floatValue = value.first
            radius.floatValue = value.second
        }

        animate(
            typeConverter = AnimationValuesConverter(),
            initialValue = AnimationValues(0.8f, 0f),
            targetValue = AnimationValues(0.7f, 15f),
            animationSpec = tween(
                durationMillis = 300,
                easing = C_2.a
            )
        ) { value, _ ->
            radius.floatValue = value.second
            alpha.floatValue = value.first
        }
    }
}
