/*
 * Keeps the content of the two onboarding buttons as stored row-scoped composable lambdas, each
 * drawing one styled text: the dismiss label and the get-started label.
 */
package onboarding

import ai.ralrevia.app.R
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.theme.AppColors

/**
 * Content lambdas for the onboarding text button and button.
 */
internal object ButtonLambdas {
    /** Content of the text button. */
    val textButtonLambda: @Composable (RowScope.() -> Unit) = {
        Text(stringResource(R.string.onboarding_dismiss_btn), color = AppColors.buttonContent, style = MaterialTheme.typography.bodyMedium)
    }
    /**
     * Content of the main button, showing the same string as the button in AnimatedDismissContent.
     */
    val buttonLambda: @Composable (RowScope.() -> Unit) = {
        Text(stringResource(R.string.onboarding_get_started_btn), color = AppColors.buttonContent, style = MaterialTheme.typography.bodyMedium)
    }
}
