/*
 * Draws a tappable circular record button that shows a pulsing red fill and a red ring while
 * recording. A LaunchedEffect keyed on isRecording runs an endless 0-to-1-and-back animation and
 * writes each frame into two remembered float states. The two AnimatedVisibility layers read those
 * states to set their scale and opacity. Both states are recreated whenever isRecording changes,
 * so every pulse starts from its initial values. The centre icon is shown only while not
 * recording.
 */
package app.recording

import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import ai.ralrevia.app.R
import app.components.ResourceImage

@Composable
fun VoiceRecordingIndicator(
    isRecording: Boolean, @DrawableRes iconRes: Int, onRecordClick: () -> Unit, modifier: Modifier = Modifier
) {
    // Used only to look up the content-description string.
    val context = LocalContext.current

    // State for animation progress
    val animationProgress = remember(isRecording) {
        mutableFloatStateOf(0.7f)
    }

    val outerAlpha = remember(isRecording) {
        // Starting at 0 keeps the filled circle invisible until the first animation frame.
        mutableFloatStateOf(0f)
    }

    // Drives both circle states while recording
    LaunchedEffect(isRecording) {
        // When isRecording turns false, the key change cancels the running effect, which stops the
        // endless animate call. The false branch then does nothing.
        if (isRecording) {
            // One cycle takes 1000 ms from 0 to 1, then reverses, and it never completes on its
            // own.
            animate(0f, 1f, animationSpec = infiniteRepeatable(tween(1000), RepeatMode.Reverse)) { value, _ ->
                outerAlpha.floatValue = value
                // Maps 0..1 onto a scale of 0.7..1.0; for example, a value of 0.5 gives 0.85.
                animationProgress.floatValue = 0.7f + 0.3f * value
            }
        }
    }

    // Clipping before clickable confines touches and ripple to the circle. The content description
    // is set only when not recording.
    Box(
        modifier = modifier
            .padding(bottom = 14.dp) // Padding for the container
            .clip(CircleShape)
            .then(
                if (isRecording) Modifier
                else Modifier.semantics { contentDescription = context.getString(R.string.start_recording) }
            )
            .clickable {
                    // The same callback fires in both states, and the caller decides what a tap
                    // means.
                    onRecordClick()
            },
        contentAlignment = Alignment.Center
    ) {
        AnimatedVisibility(
            visible = isRecording,
            enter = scaleIn(tween(500), initialScale = 0.6f),
            exit = scaleOut(tween(500), targetScale = 0.6f)
        ) {
            // The fill's opacity follows outerAlpha, so it fades in and out once per second.
            Box(
                Modifier
                    .size(89.dp)
                    .scale(animationProgress.floatValue)
                    .alpha(outerAlpha.floatValue)
                    .background(Color.Red, CircleShape)
            )
        }
        AnimatedVisibility(
            visible = isRecording,
            enter = scaleIn(tween(100)),
            exit = scaleOut(tween(100))
        ) {
            // The ring's opacity is the complement of the fill's: at a value of 0.25 the ring is
            // at 0.75 and the fill at 0.25.
            Box(
                Modifier
                    .size(89.dp)
                    .scale(animationProgress.floatValue)
                    .border(2.dp, Color.Red.copy(alpha = 1f - outerAlpha.floatValue), CircleShape)
            )
        }
        // Drawn after the two circles, so the background image and icon sit on top of them at the
        // circles' full 89dp size.
        Box(
            modifier = Modifier.size(89.dp),
            contentAlignment = Alignment.Center
        ) {
            ResourceImage(R.drawable.img_recording_background, null, Modifier.fillMaxSize())
            // Animated Content for the Icon
            AnimatedContent(
                targetState = isRecording,
                transitionSpec = { fadeIn() togetherWith fadeOut() },
                contentAlignment = Alignment.Center,
                label = "recordingIcon"
            ) { recording ->
                if (!recording) {
                    // While recording, this lambda emits nothing, so AnimatedContent fades the
                    // icon out to empty.
                    ResourceImage(iconRes, null, Modifier.fillMaxSize(0.5f))
                }
            }
        }
    }
}
