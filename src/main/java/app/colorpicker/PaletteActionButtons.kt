/*
 * Holds two fixed row-scoped button bodies, one labeled with the give-feedback string and one with
 * the info string, both in bodyMedium type. As object values, they give callers the same lambda
 * instances every time.
 */
package app.colorpicker

import androidx.compose.material3.Text
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.material3.MaterialTheme
import ai.ralrevia.app.R

internal object PaletteActionButtons {
    val firstButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.give_feedback),
            style = MaterialTheme.typography.bodyMedium
        )
    }

    val secondButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.info),
            style = MaterialTheme.typography.bodyMedium
        )
    }
}
