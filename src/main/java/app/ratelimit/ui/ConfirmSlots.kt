/*
 * Holds one reusable row slot for button content: the cancel string in button typography and the
 * button content colour, with 8.dp of vertical padding. Because it lives in an object, every
 * composition gets the same lambda instance.
 */
package app.ratelimit.ui

import ai.ralrevia.app.R
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppColors

object ConfirmSlots {

    val confirmSlot: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.cancel),
            modifier = Modifier.padding(vertical = 8.dp),
            color = AppColors.buttonContent,
            style = MaterialTheme.typography.button,
        )
    }
}
