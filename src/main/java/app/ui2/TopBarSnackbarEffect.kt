/*
 * Calls snackbarState.show only when showSnackbar is true; otherwise it returns at once.
 */
package app.ui2

import app.snackbar.SnackbarState

internal suspend fun TopBarSnackbarEffect(
    showSnackbar: Boolean,
    snackbarState: SnackbarState,
) {
    if (showSnackbar) {
        snackbarState.show()
    }
}
