/*
 * Provides a button content lambda that shows the localized done label in the primary text color.
 */
package app.ui.dialog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ai.ralrevia.app.R
import app.theme.AppColors

object ButtonComposables {
    /**
     * The RowScope receiver lets this be passed straight in as a Material3 Button's content.
     */
    val buttonContent: @Composable RowScope.() -> Unit = {
        androidx.compose.material3.Text(
            text = stringResource(R.string.done),
            color = AppColors.primaryText,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}
