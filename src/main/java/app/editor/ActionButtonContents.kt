package app.editor

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * The two lambdas differ only in their string resource; both use the button typography and the
 * default content color.
 */
object ActionButtonContents {
    val FirstButton: @Composable (RowScope.() -> Unit) = {
        Text(
            text = stringResource(2131689625),
            style = MaterialTheme.typography.button,
        )
    }
    val SecondButton: @Composable (RowScope.() -> Unit) = {
        Text(
            text = stringResource(2131689628),
            style = MaterialTheme.typography.button,
        )
    }
}
