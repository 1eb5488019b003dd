/*
 * Snackbar slot content that renders SnackbarWithOptions on the scaffold's host state rather than
 * the passed hostState. Flags 18 masks by 0x51 to 16 and skips when the composer is skipping.
 */
package app.gallery

import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composer

class SnackbarContentLambda(
    private val snackbarState: ScaffoldState,
    private val kind: Int,
) : (SnackbarHostState, Composer, Int) -> Unit {
    override fun invoke(hostState: SnackbarHostState, composer: Composer, flags: Int) {
        if ((flags and 0x51) != 16 || !composer.skipping) {
            SnackbarWithOptions(snackbarState.snackbarHostState, 40, Int.MAX_VALUE, null, false, composer, 0x1b0, 24)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
