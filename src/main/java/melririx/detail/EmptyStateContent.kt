/*
 * Shows the input field with the mic_2 icon and a waiting label while the player reports playing,
 * and with the mic_2_off icon and the placeholder label otherwise; both fill the full width of the
 * given modifier.
 */
package melririx.detail

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.compose4.InputField
import app.ui.screen.VoicePlayer
import ai.ralrevia.app.R

@Composable
fun EmptyStateContent(state: VoicePlayer, modifier: Modifier) {
    if (state.isPlaying.value) {
        InputField(
            icon = R.drawable.mic_2,
            label = stringResource(R.string.waiting_for_your_next_command_status),
            modifier = modifier.fillMaxWidth(1.0f),
        )
    } else {
        InputField(
            icon = R.drawable.mic_2_off,
            label = stringResource(R.string.placeholder_ppt_input),
            modifier = modifier.fillMaxWidth(1.0f),
        )
    }
}
