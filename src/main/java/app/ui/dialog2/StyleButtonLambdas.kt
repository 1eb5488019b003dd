/*
 * Supplies two row-scoped button labels. Each one is a Text in button typography whose string is
 * read from resources when it is composed.
 */
package app.ui.dialog2

import ai.ralrevia.app.R
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

object StyleButtonLambdas {

    val firstStyleButtonLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.first_style_title),
            style = MaterialTheme.typography.button
        )
    }

    /**
     * This label reads the same delete string as DeleteDialogLambdas.deleteButtonLambda, so
     * changing that resource changes both labels.
     */
    val secondStyleButtonLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.delete),
            style = MaterialTheme.typography.button
        )
    }
}
