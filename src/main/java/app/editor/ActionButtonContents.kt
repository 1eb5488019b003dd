/*
 * Holds two row-scoped Compose button bodies, each a single Text that shows a string resource in
 * the theme's button typography, for use as a button's content slot.
 */
package app.editor

import ai.ralrevia.app.R
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

object ActionButtonContents {
    val FirstButton: @Composable (RowScope.() -> Unit) = {
        Text(
            text = stringResource(R.string.button_first),
            style = MaterialTheme.typography.button,
        )
    }
    /**
     * Differs from FirstButton only in which string resource it shows.
     */
    val SecondButton: @Composable (RowScope.() -> Unit) = {
        Text(
            text = stringResource(R.string.button_second),
            style = MaterialTheme.typography.button,
        )
    }
}
