package app.jobs

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose4.IconLabel

/**
 * Fixed icon-and-text labels for the result screen; each has the same 12dp padding and differs
 * only in its icon and string resources.
 */
object ResultScreenLabels {

    /**
     * Lambdas kept as values so every composition reuses the same instance instead of allocating a
     * new one.
     */
    val closeLabel: @Composable () -> Unit = {
        IconLabel(
            2131165322,
            stringResource(2131689538),
            Modifier.padding(12.dp),
        )
    }

    val restartLabel: @Composable () -> Unit = {
        IconLabel(
            2131165366,
            stringResource(2131689556),
            Modifier.padding(12.dp),
        )
    }

    val saveLabel: @Composable () -> Unit = {
        IconLabel(
            2131165449,
            stringResource(2131689559),
            Modifier.padding(12.dp),
        )
    }

    val alertLabel: @Composable () -> Unit = {
        IconLabel(
            2131165378,
            stringResource(2131689735),
            Modifier.padding(12.dp),
        )
    }
}
