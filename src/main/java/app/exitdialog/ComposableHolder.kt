/*
 * Keeps one composable lambda that draws the still_demo string in the theme's button typography.
 */
package app.exitdialog

import ai.ralrevia.app.R
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

object ComposableHolder {
    /**
     * Its RowScope receiver matches the type that Button expects for its content slot.
     */
    val content: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.still_demo),
            style = MaterialTheme.typography.button
        )
    }
}
