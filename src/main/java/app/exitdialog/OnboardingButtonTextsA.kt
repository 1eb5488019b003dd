/*
 * Supplies two fixed pieces of Compose button content, typed as RowScope lambdas so they fit a
 * Material Button content slot. The first shows the cancel action string and the second the script
 * button string, both in the theme's button typography.
 */
package app.exitdialog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ai.ralrevia.app.R

internal object OnboardingButtonTextsA {

    /**
     * Read from a private nested object, so every access returns that one stored lambda rather
     * than a fresh one.
     */
    val firstButtonLambda: @Composable RowScope.() -> Unit =
        OnboardingButtonTextsAFirst.instance

    val secondButtonLambda: @Composable RowScope.() -> Unit =
        OnboardingButtonTextsASecond.instance

    private object OnboardingButtonTextsAFirst {
        val instance: @Composable RowScope.() -> Unit = {
            Text(
                text = stringResource(R.string.cancel_action_text),
                style = MaterialTheme.typography.button
            )
        }
    }

    private object OnboardingButtonTextsASecond {
        val instance: @Composable RowScope.() -> Unit = {
            Text(
                text = stringResource(R.string.script_string_button_text),
                style = MaterialTheme.typography.button
            )
        }
    }
}
