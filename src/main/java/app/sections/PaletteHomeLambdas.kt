/*
 * Holds one stored composable lambda that shows the close icon with its localized label and 12 dp
 * padding; every caller gets the same instance.
 */
package app.sections

import ai.ralrevia.app.R
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose4.IconLabel

object PaletteHomeLambdas {
    val homeBodyContent: @Composable () -> Unit = {
        IconLabel(
            icon = R.drawable.ic_close_label,
            label = stringResource(id = R.string.action_close),
            modifier = Modifier.padding(12.dp)
        )
    }
}
