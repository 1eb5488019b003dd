/*
 * Dismisses the snackbar the host is currently showing, and does nothing when none is shown.
 */
package app.talravio.archive

import androidx.compose.material.SnackbarHostState

internal class DismissDialogEffect(
    private val dialogHolder: SnackbarHostState
) {
    suspend fun run() {
        dialogHolder.currentSnackbarData?.dismiss()
    }
}
