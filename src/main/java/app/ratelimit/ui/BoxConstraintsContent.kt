/*
 * Sizes a square status animation to the shorter side of its box constraints and crossfades
 * between voice statuses. Each status is drawn by a new StatusContent that gets the same modifier
 * and retry callback.
 */
package app.ratelimit.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.voice.model.VoiceStatus

class BoxConstraintsContent(
    private val status: VoiceStatus,
    private val onRetry: () -> Unit,
) {
    @Composable
    operator fun invoke(boxWithConstraintsScope: BoxWithConstraintsScope) {
        val width = boxWithConstraintsScope.maxWidth
        val height = boxWithConstraintsScope.maxHeight

        // Keyed on width and height, so the side is worked out again when the constraints change.
        // For example, 360.dp wide by 640.dp high gives a 360.dp square.
        val animationSize = remember(width, height) {
            derivedStateOf { minOf(boxWithConstraintsScope.maxWidth, boxWithConstraintsScope.maxHeight) }
        }

        val modifier = Modifier.size(animationSize.value)

        // Remembered without keys, so this call site keeps one fade-in/fade-out spec for as long
        // as it stays in composition.
        val transitionSpec = remember<AnimatedContentTransitionScope<VoiceStatus>.() -> ContentTransform> {
            { fadeIn() togetherWith fadeOut() }
        }

        AnimatedContent(
            targetState = status,
            transitionSpec = transitionSpec,
        ) { targetStatus ->
            StatusContent(modifier, onRetry).invoke(this, targetStatus)
        }
    }
}
