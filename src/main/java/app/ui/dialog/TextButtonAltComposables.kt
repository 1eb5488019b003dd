/*
 * Provides a button content lambda that shows the localized understood label in the primary text
 * color and body medium style.
 */
package app.ui.dialog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ai.ralrevia.app.R
import app.theme.AppColors

object TextButtonAltComposables {
    /**
     * This draws the same text as TextButtonComposables.textButtonContent, and either can fill a
     * Button's RowScope content slot.
     */
    val textButtonAltContent: @Composable RowScope.() -> Unit = {
        androidx.compose.material3.Text(
            text = stringResource(R.string.understood),
            color = AppColors.primaryText,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}
