/*
 * Runs a two-phase overlay animation on shared Compose state, and does nothing unless label is
 * true when run starts.
 */
package app.jobs

import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState

class ImageSectionAnimator(
    private val label: MutableState<Boolean>,
    private val showImage: MutableState<Boolean>,
    private val showOverlay: MutableFloatState,
) {

    suspend fun run() {
        if (!label.value) return

        // If the image is showing with a visible overlay, the overlay fades from its current value
        // to 0 over 1500 ms, and only then is the image hidden.
        if (showImage.value && showOverlay.floatValue > 0f) {
            val start = showOverlay.floatValue
            animate(start, 0f, animationSpec = tween(durationMillis = 1500)) { value, _ ->
                showOverlay.floatValue = value
            }
            showImage.value = false
        }

        // The overlay then ramps from 0 to 50 over 1500 ms after a 200 ms delay. Label is reset
        // only after both phases finish, so a cancelled run leaves it true.
        animate(0f, 50f, animationSpec = tween(durationMillis = 1500, delayMillis = 200)) { value, _ ->
            showOverlay.floatValue = value
        }
        label.value = false
    }
}
