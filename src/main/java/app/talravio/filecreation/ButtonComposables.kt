/*
 * Holds reusable composable slot lambdas: a themed upload label for a button row and two
 * InputField contents built from a drawable and a string resource. As object vals, each is created
 * once and passed unchanged into Button and IconButton slots by the speaker list.
 */
package app.talravio.filecreation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.compose4.InputField
import app.theme.AppColors.onPrimary
import ai.ralrevia.app.R

object ButtonComposables {
    /**
     * The RowScope receiver matches the type of Button's content parameter, so this can be passed
     * straight in.
     */
    val buttonLabelLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.upload_files),
            color = onPrimary,
            style = MaterialTheme.typography.button
        )
    }

    val buttonIconLambda: @Composable () -> Unit = {
        InputField(icon = R.drawable.ic_book, label = stringResource(R.string.select_book), modifier = Modifier.fillMaxSize())
    }

    val buttonIconAltLambda: @Composable () -> Unit = {
        InputField(icon = R.drawable.ic_delete, label = stringResource(R.string.delete_cache), modifier = Modifier.fillMaxSize())
    }
}
