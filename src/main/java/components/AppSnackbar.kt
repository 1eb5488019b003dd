/*
 * Wraps the app's padded snackbar as a scaffold's snackbar host and lifts it further while a sheet
 * is expanded.
 */
package components

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.compose.SnackbarWithPadding

/** The app's snackbar host for a scaffold: the messages stand [bottomPadding] dp above the bottom. */
object AppSnackbar {
    /**
     * Draws [state]'s snackbars through the app's padded snackbar; while a sheet is [sheetExpanded]
     * over the screen they stand above it. [maxLines] and [textAlign] are those of the app's
     * snackbar.
     */
    @Composable
    fun Host(state: SnackbarHostState, bottomPadding: Int, maxLines: Int, textAlign: TextAlign, sheetExpanded: Boolean) {
        // The padding doubles while a sheet is expanded, e.g. 16 becomes 32 dp.
        SnackbarWithPadding(state, (if (sheetExpanded) bottomPadding * 2 else bottomPadding).dp)
    }
}
