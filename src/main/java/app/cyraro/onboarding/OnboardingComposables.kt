/*
 * Holds the content of the onboarding button: a centred, full-width label in the button typography
 * and button text colour. It is a RowScope extension value, so it matches the type of Button's
 * content slot, and OnboardingScreen passes it there directly.
 */
package app.cyraro.onboarding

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

object OnboardingComposables {

    // Label of the onboarding "next" button
    val buttonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.cyraro_onboarding_button_text),
            modifier = Modifier.fillMaxWidth(),
            color = AppColors.buttonTextColor,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.button,
        )
    }
}
