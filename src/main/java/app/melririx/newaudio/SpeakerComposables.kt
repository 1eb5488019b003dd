package app.melririx.newaudio

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose4.IconLabel

object SpeakerComposables {
    /**
     * Shared icon and label composable, padded 12.dp.
     */
    val content: @Composable () -> Unit = {
        IconLabel(2131165322, stringResource(2131689538), Modifier.padding(12.dp))
    }
}
