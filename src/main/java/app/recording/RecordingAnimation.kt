/*
 * Drives a repeating wobble by writing an angle into radius and a scale into alpha. Each cycle
 * plays three 300 ms FastOutSlowIn tweens. The angle goes 15 to -30, then -30 to 0 while the scale
 * grows from 0.7 to 0.8, then 0 to 15 while the scale returns to 0.7. Each cycle therefore ends
 * where the next one starts, with no jump. It suspends, so it must be called from a coroutine.
 */
package app.recording

import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableFloatState
import androidx.compose.animation.core.FastOutSlowInEasing

suspend fun RecordingAnimation(
    animating: Boolean,         // এনিমেশন চালু কিনা
    radius: MutableFloatState,
    alpha: MutableFloatState,
) {
    if (!animating) return

    // animating cannot change inside the call, so once the loop is entered it only stops when the
    // calling coroutine is cancelled.
    while(animating) {
        animate(
            initialValue = 15f,
            targetValue = -30f,
            animationSpec = tween(
                durationMillis = 300,
                easing = FastOutSlowInEasing
            )
        ) { value, _ ->
            radius.floatValue = value
        }
        // This step and the next animate the scale and the angle together through
        // VoiceRecordingCircleAnimationConverter, so both values stay in step on every frame.
        animate(
            typeConverter = VoiceRecordingCircleAnimationConverter(),
            initialValue = VoiceRecordingCircleAnimation(0.7f, -30f),
            targetValue = VoiceRecordingCircleAnimation(0.8f, 0f),
            animationSpec = tween(
                durationMillis = 300,
                easing = FastOutSlowInEasing
            )
        ) { value, _ ->
            alpha.floatValue = value.scale
            radius.floatValue = value.angle
        }

        animate(
            typeConverter = VoiceRecordingCircleAnimationConverter(),
            initialValue = VoiceRecordingCircleAnimation(0.8f, 0f),
            targetValue = VoiceRecordingCircleAnimation(0.7f, 15f),
            animationSpec = tween(
                durationMillis = 300,
                easing = FastOutSlowInEasing
            )
        ) { value, _ ->
            radius.floatValue = value.angle
            alpha.floatValue = value.scale
        }
    }
}
