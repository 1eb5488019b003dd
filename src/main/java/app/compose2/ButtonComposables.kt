/*
 * Holds two row-scoped button labels, each a Text reading a string resource in the theme's button
 * typography; RegenerateDialog passes them as the content of its two buttons.
 */
package app.compose2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ai.ralrevia.app.R

object ButtonComposables {

    val firstButtonContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(id = R.string.regenerate), style = MaterialTheme.typography.button)
    }

    val secondButtonContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(id = R.string.keep_current), style = MaterialTheme.typography.button)
    }
}
