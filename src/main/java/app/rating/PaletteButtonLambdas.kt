/*
 * Holds two reusable composable row contents for buttons. Each is a single Text in the button
 * typography and button text colour, and they differ only in the string resource.
 */
package app.rating

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ai.ralrevia.app.R
import app.ui.theme.ButtonTextColor

internal object PaletteButtonLambdas {
    /**
     * Exposed as a static field rather than through a getter for Java callers.
     */
    @JvmField
    val textButtonLambda: @Composable (RowScope.() -> Unit) = {
        Text(
            text = stringResource(R.string.pallette_button),
            color = ButtonTextColor,
            style = MaterialTheme.typography.button
        )
    }
    @JvmField
    val buttonLambda: @Composable (RowScope.() -> Unit) = {
        Text(
            text = stringResource(R.string.network_button),
            color = ButtonTextColor,
            style = MaterialTheme.typography.button
        )
    }
}
