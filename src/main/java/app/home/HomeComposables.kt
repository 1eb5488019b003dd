/*
 * Supplies two composable lambdas for the home screen: a snackbar drawn for whatever host state
 * the caller passes in, and a fixed 40 dp icon drawn with the app's icon tint.
 */
package app.home

import app.theme.AppColors
import ai.ralrevia.app.R
import androidx.compose.foundation.layout.size
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.SnackbarWithOptions
import app.compose4.IconLabel

object HomeComposables {
    /**
     * The host state comes from the caller, so each screen shows snackbars from its own host.
     */
    val snackBarComposable = @Composable { snackBarHost: SnackbarHostState ->
        SnackbarWithOptions(snackBarHost, 32.dp, 2)
    }
    val iconComposable = @Composable {
        IconLabel(
            R.drawable.venu_entry_point_icon,
            null,
            Modifier.size(40.dp),
            AppColors.iconTint
        )
    }
}
