/*
 * Holds two button label lambdas for a palette screen, each showing a localized string in the
 * labelLarge style. The primary label also uses the theme's primary button text color.
 */
package app.palette.background

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.*
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ai.ralrevia.app.R
import app.theme.AppColors

object PaletteScreenComposables {

    /**
     * The RowScope receiver lets the lambda be passed straight to a Material3 button's content
     * slot.
     */
    val primaryButtonLabel: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(R.string.continue_with_this_color),
            style = MaterialTheme.typography.labelLarge,
            color = AppColors.primaryButtonText
        )
    }

    val secondaryButtonLabel: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(R.string.back),
            style = MaterialTheme.typography.labelLarge
        )
    }
}
