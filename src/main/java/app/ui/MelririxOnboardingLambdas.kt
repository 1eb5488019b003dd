/*
 * Holds the content lambda for the onboarding screen's continue button: the onboarding button
 * string, centred, in AppColors.buttonText and the theme's button typography.
 */
package app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import ai.ralrevia.app.R
import app.theme.AppColors

internal object MelririxOnboardingLambdas {

    val buttonTextLambda: @Composable RowScope.() -> Unit =
        ButtonTextLambdaSingleton.instance

    private object ButtonTextLambdaSingleton {
        /**
         * fillMaxWidth makes the Text span the button's row, so TextAlign.Center centres the label
         * across the full button width rather than within just the text's own bounds.
         */
        val instance: @Composable RowScope.() -> Unit = {
            Text(
                text = stringResource(R.string.onboarding_button_text),
                modifier = Modifier.fillMaxWidth(),
                color = AppColors.buttonText,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.button
            )
        }
    }

}
