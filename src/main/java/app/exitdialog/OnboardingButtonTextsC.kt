/*
 * Supplies two fixed pieces of Compose button content, typed as RowScope lambdas for a Material
 * Button content slot. The first shows the script button string and the second the onboarding text
 * string, both styled with the theme's button typography.
 */
package app.exitdialog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ai.ralrevia.app.R

internal object OnboardingButtonTextsC {

    /**
     * Each property hands out the single lambda held by its private object, so repeated reads give
     * the same instance.
     */
    val firstButtonLambda: @Composable RowScope.() -> Unit =
        OnboardingButtonTextsCFirst.instance

    val secondButtonLambda: @Composable RowScope.() -> Unit =
        OnboardingButtonTextsCSecond.instance

    private object OnboardingButtonTextsCFirst {
        val instance: @Composable RowScope.() -> Unit = {
            Text(
                text = stringResource(R.string.script_string_button_text),
                style = MaterialTheme.typography.button
            )
        }
    }

    private object OnboardingButtonTextsCSecond {
        val instance: @Composable RowScope.() -> Unit = {
            Text(
                text = stringResource(R.string.onboarding_text),
                style = MaterialTheme.typography.button
            )
        }
    }
}
