/*
 * Supplies two fixed pieces of Compose button content, typed as RowScope lambdas for a Material
 * Button content slot. The first shows the cancel action string and the second the onboarding text
 * string, both in the theme's button typography.
 */
package app.exitdialog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ai.ralrevia.app.R

internal object OnboardingButtonTextsB {

    /**
     * Both public properties only forward the lambda stored once in their private holder object.
     */
    val firstButtonLambda: @Composable RowScope.() -> Unit =
        OnboardingButtonTextsBFirst.instance

    val secondButtonLambda: @Composable RowScope.() -> Unit =
        OnboardingButtonTextsBSecond.instance

    private object OnboardingButtonTextsBFirst {
        val instance: @Composable RowScope.() -> Unit = {
            Text(
                text = stringResource(R.string.cancel_action_text),
                style = MaterialTheme.typography.button
            )
        }
    }

    private object OnboardingButtonTextsBSecond {
        val instance: @Composable RowScope.() -> Unit = {
            Text(
                text = stringResource(R.string.onboarding_text),
                style = MaterialTheme.typography.button
            )
        }
    }
}
