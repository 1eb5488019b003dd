/*
 * Provides a single row-scoped label that shows the image_optional_hint string centred, in button
 * typography and coloured with ButtonLabelColor.
 */
package app.ui.dialog2

import ai.ralrevia.app.R
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.ui.theme.ButtonLabelColor

object HintLambdas {

    /**
     * fillMaxWidth is what makes TextAlign.Center take effect, because without it the Text only
     * wraps its content and has no spare width to centre in.
     */
    val hintLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.image_optional_hint),
            modifier = Modifier.fillMaxWidth(),
            color = ButtonLabelColor,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.button
        )
    }
}
