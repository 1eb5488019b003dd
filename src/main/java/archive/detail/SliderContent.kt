/*
 * Draws the playback seek bar. Its position comes from progressPlayer's progress, and its range is
 * the other player's duration converted from milliseconds to seconds. Moving it passes the new
 * value to that player's seekToFraction.
 */
package archive.detail

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Slider
import androidx.compose.material.SliderDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import androidx.compose.foundation.layout.height
import app.ui.screen.VoicePlayer

@Composable
fun SliderContent(player: VoicePlayer, progressPlayer: VoicePlayer) {
    Slider(
        value = progressPlayer.progress.floatValue,
        onValueChange = { player.seekToFraction(it) },
        modifier = Modifier.height(4.dp).padding(start = 0.dp, top = 0.dp, end = 12.dp, bottom = 0.dp),
        valueRange = 0f..(player.duration.value.toFloat() / 1000f),
        colors = SliderDefaults.colors(
            thumbColor = AppColors.SliderThumb,
            activeTrackColor = AppColors.Text,
            inactiveTrackColor = AppColors.SliderTrack
        )
    )
}
