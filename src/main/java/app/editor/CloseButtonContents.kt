/*
 * Provides one row-scoped Compose lambda that shows the close label from string resources in
 * button typography, for use as a button's content slot.
 */
package app.editor

import ai.ralrevia.app.R
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

object CloseButtonContents {
    val CloseButton: @Composable (RowScope.() -> Unit) = {
        Text(
            text = stringResource(R.string.button_close),
            style = MaterialTheme.typography.button,
        )
    }
}
