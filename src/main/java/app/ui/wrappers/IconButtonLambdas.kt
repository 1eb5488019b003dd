/*
 * Stores two composable content lambdas for icon buttons. One draws a close icon alone with 12 dp
 * padding, and the other lays out a grid-cell icon, an 8 dp gap and the pick-file label.
 */
package app.ui.wrappers

import ai.ralrevia.app.R
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose4.IconLabel
import app.theme.AppColors

private object IconButtonLambdas {
    val bubbleRadiusValue: @Composable () -> Unit = {
        IconLabel(
            icon = R.drawable.ic_close_label,
            label = null,
            modifier = Modifier.padding(12.dp),
            color = AppColors.iconColor
        )
    }
    /**
     * The RowScope receiver means this lambda only fits row-scoped slots, such as button content,
     * where the icon, spacer and text line up side by side.
     */
    val verticalCellOffset: @Composable (RowScope.() -> Unit) = {
        IconLabel(
            icon = R.drawable.ic_grid_cell,
            label = null
        )
        Spacer(Modifier.width(8.dp))
        Text(
            text = stringResource(R.string.pick_file),
            color = AppColors.buttonContent,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}
