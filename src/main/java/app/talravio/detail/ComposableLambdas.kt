/*
 * Holds fixed composable slot contents as single values, so callers pass the same lambda instances
 * instead of building new ones on each recomposition. Three of them draw an IconLabel with no
 * content description and a tint from AppColors, two of those with 12dp padding, and one draws
 * nothing.
 */
package app.talravio.detail

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose4.IconLabel
import app.state.AppColors

internal object ComposableLambdas {
    val iconContentLambda: @Composable () -> Unit = {
        IconLabel(
            iconRes = app.talravio3.resources.R.drawable.v2_ic_add_playlist,
            contentDescription = null,
            tint = AppColors.addPlaylistTint
        )
    }

    /**
     * Empty slot for callers that must pass a composable parameter but want no content in it.
     */
    val emptyContentLambda: @Composable () -> Unit = {}

    val paddedIconContentLambda: @Composable () -> Unit = {
        IconLabel(
            iconRes = app.talravio3.resources.R.drawable.v2_ic_subtract,
            contentDescription = null,
            tint = AppColors.subtractTint,
            modifier = Modifier.padding(12.dp)
        )
    }

    val paddedAltIconContentLambda: @Composable () -> Unit = {
        IconLabel(
            iconRes = app.talravio3.resources.R.drawable.v2_ic_more_vert,
            contentDescription = null,
            tint = AppColors.moreTint,
            modifier = Modifier.padding(12.dp)
        )
    }
}
