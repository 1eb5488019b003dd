/*
 * Button content showing the localized understand label in the primary text color with bodyMedium
 * type; OnboardingScreen passes it as its Button's content.
 */
package app.ui.onboarding

import ai.ralrevia.app.R
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.theme.AppColors

object ActionButtonStyles {
    val buttonStyle: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(R.string.understand),
            color = AppColors.textPrimary,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}
