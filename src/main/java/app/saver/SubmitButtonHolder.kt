/*
 * Supplies row-scoped button content: the localized continue label, padded vertically and styled
 * as button text in the primary text color.
 */
package app.saver

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ai.ralrevia.app.R
import app.theme.AppColors

val SubmitButtonHolder: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.continue_text),
        modifier = Modifier.padding(vertical = 4.dp),
        color = AppColors.primaryText,
        style = MaterialTheme.typography.button,
    )
}
