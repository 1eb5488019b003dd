/*
 * Holds a single composable lambda that calls IconLabel with a drawable resource id, a null second
 * argument and 12 dp padding on every side.
 */
package app.ui.screen

import ai.ralrevia.app.R
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose4.IconLabel

internal object IconComposables {
    val icon: @Composable () -> Unit = {
        IconLabel(
            R.drawable.ic_viewer_is_getting_bigger,
            null,
            Modifier
                .padding(12.dp)
        )
    }
}
