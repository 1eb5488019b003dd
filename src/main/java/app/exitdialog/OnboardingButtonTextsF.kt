/*
 * Supplies one fixed piece of Compose button content, a RowScope lambda that shows the cancel
 * action string in the theme's button typography.
 */
package app.exitdialog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ai.ralrevia.app.R

internal object OnboardingButtonTextsF {

    /**
     * Returns the single lambda created once in the private object below.
     */
    val buttonLambda: @Composable RowScope.() -> Unit =
        OnboardingButtonTextsFOnly.instance

    private object OnboardingButtonTextsFOnly {
        val instance: @Composable RowScope.() -> Unit = {
            Text(
                text = stringResource(R.string.cancel_action_text),
                style = MaterialTheme.typography.button
            )
        }
    }
}
