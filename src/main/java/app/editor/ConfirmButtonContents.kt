/*
 * Pairs a cancel label and a submit label as row-scoped button contents; both use button
 * typography, and the submit label also sets AppColors.labelText.
 */
package app.editor

import ai.ralrevia.app.R
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.theme.AppColors

object ConfirmButtonContents {
    val PlainButton: @Composable (RowScope.() -> Unit) = {
        Text(
            text = stringResource(R.string.cancel),
            style = MaterialTheme.typography.button,
        )
    }
    /**
     * Setting the color explicitly overrides the content color the enclosing button would supply,
     * which PlainButton keeps because it sets none.
     */
    val HighlightedButton: @Composable (RowScope.() -> Unit) = {
        Text(
            text = stringResource(R.string.submit),
            color = AppColors.labelText,
            style = MaterialTheme.typography.button,
        )
    }
}
