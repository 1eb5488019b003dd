package app.editor

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.theme.AppColors

/**
 * Shows the same string resource as LabelContents.Label, colored with AppColors.labelText.
 */
object HighlightedLabelContents {
    val HighlightedLabel: @Composable (RowScope.() -> Unit) = {
        Text(
            text = stringResource(2131689872),
            color = AppColors.labelText,
            style = MaterialTheme.typography.button,
        )
    }
}
