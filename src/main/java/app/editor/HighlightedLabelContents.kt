/*
 * Supplies a row-scoped button body that shows the retry label in button typography, colored with
 * AppColors.labelText instead of the enclosing button's content color.
 */
package app.editor

import ai.ralrevia.app.R
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.theme.AppColors

object HighlightedLabelContents {
    val HighlightedLabel: @Composable (RowScope.() -> Unit) = {
        Text(
            text = stringResource(R.string.retry_label),
            color = AppColors.labelText,
            style = MaterialTheme.typography.button,
        )
    }
}
