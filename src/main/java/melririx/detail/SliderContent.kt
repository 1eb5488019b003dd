/*
 * Draws a themed slider for the playback position: the thumb sits at the player's progress within
 * 0 to the sliderState value, and each drag hands the new position to the padding callback.
 */
package melririx.detail

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Slider
import androidx.compose.material.SliderDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.FloatState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.ui.screen.VoicePlayer

@Composable
fun SliderContent(state: VoicePlayer, padding: (Float) -> Unit, sliderState: FloatState) {
    val colors = SliderDefaults.colors(
        thumbColor = AppColors.SliderThumb,
        activeTrackColor = AppColors.SliderActiveTrack,
        inactiveTrackColor = AppColors.SliderInactiveTrack,
    )
    // For example, a range end of 120 and progress 30 put the thumb a quarter along the track.
    Slider(
        value = state.progress.floatValue,
        onValueChange = padding,
        modifier = Modifier.padding(horizontal = 20.dp),
        valueRange = 0f..sliderState.floatValue,
        colors = colors,
    )
}
