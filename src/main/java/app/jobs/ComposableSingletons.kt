/*
 * Holds four composable label lambdas, each drawing an IconLabel from a drawable and a string
 * resource with 12 dp padding. Because they are fields of an object, each lambda is created once
 * and reused, so callers can pass the same instance as slot content for buttons or dialogs.
 */
package app.jobs

import ai.ralrevia.app.R
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose4.IconLabel

object ResultScreenLabels {

    val closeLabel: @Composable () -> Unit = {
        IconLabel(
            R.drawable.ic_close_label,
            stringResource(R.string.action_close),
            Modifier.padding(12.dp),
        )
    }

    val restartLabel: @Composable () -> Unit = {
        IconLabel(
            R.drawable.ic_restart,
            stringResource(R.string.action_restart),
            Modifier.padding(12.dp),
        )
    }

    val saveLabel: @Composable () -> Unit = {
        IconLabel(
            R.drawable.ic_save,
            stringResource(R.string.action_save),
            Modifier.padding(12.dp),
        )
    }

    /**
     * Unlike the other three labels, this one reads R.string.alert instead of an action_ string.
     */
    val alertLabel: @Composable () -> Unit = {
        IconLabel(
            R.drawable.ic_alert,
            stringResource(R.string.alert),
            Modifier.padding(12.dp),
        )
    }
}
