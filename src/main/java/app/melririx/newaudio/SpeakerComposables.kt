/*
 * Holds a composable lambda that draws the close icon with the close label, padded by 12.dp.
 */
package app.melririx.newaudio

import ai.ralrevia.app.R
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose4.IconLabel

object SpeakerComposables {
    val content: @Composable () -> Unit = {
        IconLabel(R.drawable.ic_close_label, stringResource(R.string.action_close), Modifier.padding(12.dp))
    }
}
