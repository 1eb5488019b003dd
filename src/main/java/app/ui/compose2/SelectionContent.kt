/*
 * Chooses the modal sheet body from a ResultSheet value: a save confirmation or a storage
 * permission explanation. Every callback passed in hides the sheet through the shared SheetState
 * first.
 */
package app.ui.compose2

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.ui.confirm.ConfirmationSource
import app.exitdialog.ConfirmExitScreen
import app.ui.permission.StoragePermissionSheet
import app.ui.sheet.SheetState

@Composable
fun ColumnScope.SelectionContent(
    selected: ResultSheet,
    onSelectedChange: (Boolean) -> Unit,
    onDelete: () -> Unit,
    onDone: () -> Unit,
    sheetState: SheetState,
    context: Context,
) = when (selected) {
    is ResultSheet.SaveConfirmation -> {
        // Confirming hides the sheet and runs onDone; then a Back source runs onDelete, and any
        // other source passes true to onSelectedChange. In the result screen these are saveResult,
        // navigateUp and popBackStack(true).
        ConfirmExitScreen(
            onConfirm = {
                sheetState.hide()
                onDone()
                if (selected.source == ConfirmationSource.Back) {
                    onDelete()
                } else {
                    onSelectedChange(true)
                }
            },
            onDismiss = { sheetState.hide() },
        )
    }

    ResultSheet.StoragePermission -> {
        StoragePermissionSheet(
            null,
            { sheetState.hide() },
            {
                sheetState.hide()
                // Opens this app's details page in system settings; FLAG_ACTIVITY_NEW_TASK allows
                // starting it from a non-Activity context.
                context.startActivity(
                    Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", context.packageName, null)
                    ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            },
        )
    }
}
