/*
 * Supplies two row-scoped button labels: the first reads promoteStyle and the second reads
 * removeStyle from string resources.
 */
package app.ui.dialog2

import ai.ralrevia.app.R
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

object StyleActionLambdas{

    val firstActionLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.promoteStyle),
            style = MaterialTheme.typography.button
        )
    }

    /**
     * Neither label sets a colour, so both take the content colour that the enclosing Button
     * provides.
     */
    val secondActionLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.removeStyle),
            style = MaterialTheme.typography.button
        )
    }
}
