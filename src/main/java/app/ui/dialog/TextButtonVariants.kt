/*
 * Groups two button content lambdas, cancel and done, which differ only in their string resource
 * and share the primary text color and body medium style.
 */
package app.ui.dialog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ai.ralrevia.app.R
import app.theme.AppColors

/**
 * Each property is a RowScope lambda, so callers pass firstVariant or secondVariant directly as a
 * Button's content.
 */
object TextButtonVariants {
    // cancel button text
    val firstVariant: @Composable RowScope.() -> Unit = {
        androidx.compose.material3.Text(
            text = stringResource(R.string.cancel),
            color = AppColors.primaryText,
            style = MaterialTheme.typography.bodyMedium
        )
    }

    // done button text
    val secondVariant: @Composable RowScope.() -> Unit = {
        androidx.compose.material3.Text(
            text = stringResource(R.string.done),
            color = AppColors.primaryText,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}
