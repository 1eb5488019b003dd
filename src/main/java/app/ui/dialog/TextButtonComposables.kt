/*
 * Provides the understood label as button content, styled with the primary text color and body
 * medium typography.
 */
package app.ui.dialog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ai.ralrevia.app.R
import app.theme.AppColors

object TextButtonComposables {
    /**
     * UnderstoodSheet passes this lambda as the content of its dismiss Button, so changing it
     * changes that button's label.
     */
    val textButtonContent: @Composable RowScope.() -> Unit = {
        androidx.compose.material3.Text(
            text = stringResource(R.string.understood),
            color = AppColors.primaryText,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}
