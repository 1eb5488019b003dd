/*
 * Returns the body for an AnimatedVisibility that draws a 150 dp drawable. The image is scaled and
 * rotated from two float states, and because it reads them in the body it follows every change to
 * their values.
 */
package app.recording

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.scale
import androidx.compose.ui.unit.dp
import ai.ralrevia.app.R
import app.components.ResourceImage

fun LargeIconVisibility(
    alphaMutable: MutableFloatState,
    tintColorMutable: MutableFloatState,
): @Composable AnimatedVisibilityScope.() -> Unit = {
    val modifier = Modifier.size(150.dp)
    val scale = alphaMutable.floatValue
    ResourceImage(
        R.drawable.snippet_mic_high_quality,
        contentDescription = null,
        modifier = modifier
            .scale(scale, scale)
            .rotate(tintColorMutable.floatValue)
    )
}
