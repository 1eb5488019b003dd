/*
 * Supplies one fixed piece of Compose button content, a RowScope lambda that shows the finish
 * action title string in the theme's button typography.
 */
package app.exitdialog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ai.ralrevia.app.R

internal object OnboardingButtonTextsE {

    /**
     * Returns the single lambda stored once in the private object below.
     */
    val buttonLambda: @Composable RowScope.() -> Unit =
        OnboardingButtonTextsEOnly.instance

    private object OnboardingButtonTextsEOnly {
        val instance: @Composable RowScope.() -> Unit = {
            Text(
                text = stringResource(R.string.finish_action_title_text),
                style = MaterialTheme.typography.button
            )
        }
    }
}
