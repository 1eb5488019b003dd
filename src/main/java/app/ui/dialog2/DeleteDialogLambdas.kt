/*
 * Holds the two button label bodies for the delete confirmation. Each one is a Text in button
 * typography whose string is read from resources when it is composed.
 */
package app.ui.dialog2

import ai.ralrevia.app.R
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

object DeleteDialogLambdas {

    /**
     * As vals on an object, these labels pass the same lambda instance to Button on every
     * recomposition.
     */
    val cancelButtonLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.cancel),
            style = MaterialTheme.typography.button
        )
    }

    val deleteButtonLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.delete),
            style = MaterialTheme.typography.button
        )
    }
}
