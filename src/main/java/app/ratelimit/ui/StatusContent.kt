/*
 * Picks a Lottie animation for a voice status by its ordinal and draws it with the given modifier.
 * Ordinals 0, 2, 3 and 4 loop their animation. Ordinal 1 plays once and hands its progress to a
 * LottieProgressEffect, which calls onRetry the first time the animation reaches its end. Ordinal
 * 5 plays once with no callback.
 */
package app.ratelimit.ui

import ai.ralrevia.app.R
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import app.voice.model.VoiceStatus
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

class StatusContent(
    private val modifier: Modifier,
    private val onRetry: () -> Unit,
) {
    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, status: VoiceStatus) {
        // Each status ordinal shows its own lottie animation.
        when (status.ordinal) {
            // Ordinals 0 and 2 share one looping animation, and it is paused while the status is
            // ERROR.
            0, 2 -> {
                val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.voice_status_0_2))
                LottieAnimation(
                    composition,
                    modifier,
                    isPlaying = status != VoiceStatus.ERROR,
                    iterations = Int.MAX_VALUE,
                )
            }

            1 -> {
                val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.voice_status_1))
                // Saved across configuration changes, so onRetry is not called again when the
                // one-shot animation is restored already at its end.
                val shown = rememberSaveable { mutableStateOf(false) }
                // Plays the whole composition exactly once at normal speed and does not restart
                // when playing resumes.
                val progress = animateLottieCompositionAsState(
                    composition,
                    isPlaying = true,
                    restartOnPlay = false,
                    reverseOnRepeat = false,
                    clipSpec = null,
                    speed = 1f,
                    iterations = 1,
                )
                // Rebuilt only when the progress state, the shown flag or the callback changes, so
                // the same effect object is reused while the animation advances.
                val effect = remember(progress, shown, onRetry) {
                    LottieProgressEffect(onRetry, progress, shown)
                }
                // Keyed on the progress value, so the effect runs again on each new value and
                // calls onRetry on the first one that is at least 1f. For example, 0.98f does
                // nothing, while 1f sets shown and calls onRetry.
                LaunchedEffect(progress.value, effect)
                // Progress is passed as a lambda, so the current value is read when the frame is
                // drawn.
                LottieAnimation(composition, { progress.value }, modifier)
            }

            3 -> {
                val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.voice_status_3))
                LottieAnimation(composition, modifier, iterations = Int.MAX_VALUE)
            }

            4 -> {
                val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.voice_status_4))
                LottieAnimation(composition, modifier, iterations = Int.MAX_VALUE)
            }

            5 -> {
                val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.voice_status_5))
                LottieAnimation(composition, modifier, iterations = 1)
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }
}
