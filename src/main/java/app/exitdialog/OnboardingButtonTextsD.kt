/*
 * Supplies two fixed pieces of Compose button content, typed as RowScope lambdas for a Material
 * Button content slot. The first shows upload_provision_btn_text and the second the resource
 * upload_provision_btn_text_rtl, both in the theme's button typography.
 */
package app.exitdialog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ai.ralrevia.app.R

internal object OnboardingButtonTextsD {

    /**
     * Each property forwards the one lambda stored in its private holder object, so every read
     * returns the same instance.
     */
    val firstButtonLambda: @Composable RowScope.() -> Unit =
        OnboardingButtonTextsDFirst.instance

    val secondButtonLambda: @Composable RowScope.() -> Unit =
        OnboardingButtonTextsDSecond.instance

    private object OnboardingButtonTextsDFirst {
        val instance: @Composable RowScope.() -> Unit = {
            Text(
                text = stringResource(R.string.upload_provision_btn_text),
                style = MaterialTheme.typography.button
            )
        }
    }

    private object OnboardingButtonTextsDSecond {
        val instance: @Composable RowScope.() -> Unit = {
            Text(
                text = stringResource(R.string.upload_provision_btn_text_rtl),
                style = MaterialTheme.typography.button
            )
        }
    }
}
