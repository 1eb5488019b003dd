/*
 * Supplies two button contents as composable RowScope lambdas, so a Button can take either one
 * directly as its content; each shows one localized label in the primary text color with
 * bodyMedium type.
 */
package app.ui.buttons

import ai.ralrevia.app.R
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.theme.AppColors

object ButtonStyles {
    /**
     * The use_gallery string is looked up through stringResource each time this composes, so the
     * label follows the active locale.
     */
    val textButtonStyle: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.use_gallery),
            color = AppColors.textPrimary,
            style = MaterialTheme.typography.bodyMedium
        )
    }

    val buttonStyle: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.start_button),
            color = AppColors.textPrimary,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}
