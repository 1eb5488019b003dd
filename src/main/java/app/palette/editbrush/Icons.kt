/*
 * Holds composable icon lambdas, each drawing an IconLabel with 12 dp padding; only iconWithText
 * supplies a text label, and progressIcon differs from shieldIcon only by its scale modifier.
 */
package app.palette.editbrush

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose4.IconLabel
import resources.StringResources

internal object Icons {
    /**
     * The label text is looked up from string resources each time this lambda composes.
     */
    val iconWithText: @Composable () -> Unit = {
        IconLabel(
            Res.drawable.baseline_battery_full_24,
            StringResources.stringResource(Res.string.progress),
            Modifier.padding(12.dp)
        )
    }
    /**
     * Uses the same drawable id as shieldIcon; scaling x by -1 and y by 1 flips it without
     * resizing it.
     */
    val progressIcon: @Composable () -> Unit = {
        IconLabel(
            2131165466,
            null,
            // mirrored horizontally
            StringResources.scale(Modifier.padding(12.dp), -1f, 1f)
        )
    }

    val shieldIcon: @Composable () -> Unit = {
        IconLabel(
            2131165466,
            null,
            Modifier.padding(12.dp)
        )
    }

    val checkIcon: @Composable () -> Unit = {
        IconLabel(
            Res.drawable.check,
            null,
            Modifier.padding(12.dp)
        )
    }
}
