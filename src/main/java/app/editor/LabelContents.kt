/*
 * Supplies a row-scoped button body that shows the retry label in button typography and keeps the
 * enclosing button's content color, because it sets no color.
 */
package app.editor

import ai.ralrevia.app.R
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

object LabelContents {
    val Label: @Composable (RowScope.() -> Unit) = {
        Text(
            text = stringResource(R.string.retry_label),
            style = MaterialTheme.typography.button,
        )
    }
}
