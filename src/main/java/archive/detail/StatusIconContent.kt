/*
 * Shows a full-width pause icon and label while the player reports playing, and a play icon and
 * label otherwise. The modifier passed in is used for both.
 */
package archive.detail

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.compose4.InputField
import app.ui.screen.VoicePlayer
import ai.ralrevia.app.R

@Composable
fun StatusIconContent(modifier: Modifier, player: VoicePlayer) {
    if (player.isPlaying.value) {
        InputField(
            icon = R.drawable.ic_pause_c,
            label = stringResource(R.string.pause),
            modifier = modifier.fillMaxWidth()
        )
    } else {
        InputField(
            icon = R.drawable.ic_play_c,
            label = stringResource(R.string.play),
            modifier = modifier.fillMaxWidth()
        )
    }
}
