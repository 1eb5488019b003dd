/*
 * Shows either a text label or loading dots inside a row. A shared mutable int carries the text's
 * measured pixel height over to the dots, so both states take the same size.
 */
package app.palette.background

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Density
import app.compose4.DotsContent
import app.theme.AppColors
import androidx.compose.material3.MaterialTheme

@Composable
private fun RowScope.ButtonLabel(
    isLoading: Boolean,
    interpolatedSize: Density,
    stringRes: Int,
    estimate: MutableIntState,
) {
    // While loading, the dots take the height last stored by the text branch, converted from
    // pixels to dp through the given density.
    if (isLoading) {
        DotsContent(
            modifier = Modifier.size(
                with(interpolatedSize) { estimate.intValue.toDp() },
            ),
            color = AppColors.loadingIndicator,
        )
    } else {
        // Remembers the measured label height so the loading dots can match it
        val onPositioned: (LayoutCoordinates) -> Unit = remember(estimate) {
            { coordinates -> estimate.intValue = coordinates.size.height }
        }
        // Each layout pass of the text overwrites the stored height with its current pixel height.
        Text(
            text = stringResource(id = stringRes),
            modifier = Modifier.onGloballyPositioned(onPositioned),
            color = AppColors.buttonContent,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}
