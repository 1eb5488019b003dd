/*
 * Provides one row-scoped label that shows the choose_from_gallery string in button typography.
 */
package app.ui.dialog2

import ai.ralrevia.app.R
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.theme.ButtonLabelColor

object SummaryLambdas {

    /**
     * The colour is set explicitly to ButtonLabelColor, so it replaces the content colour of the
     * enclosing Button.
     */
    val summaryLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.choose_from_gallery),
            color = ButtonLabelColor,
            style = MaterialTheme.typography.button
        )
    }
}
