/*
 * Maps the current GallerySheet to its dialog. A Permission sheet shows ImageDialog, whose close
 * runs NavigatorHostAction with code 4 and whose download request runs SheetActionRunner variant
 * 0.
 */
package app.cyraro.gallery

import android.content.Context
import androidx.compose.runtime.Composable

@Composable
fun SheetBody(
    selectedSheet: GallerySheet,
    sheetController: ScreenNavigator,
    sheetHostState: ActionSqlDelegator,
    context: Context,
    onDismiss: () -> Unit
) {
    when (selectedSheet) {

        is GallerySheet.Permission -> {
            ImageDialog(
                actionDialogState = null,
                onClose = NavigatorHostAction(sheetController, 4, sheetHostState),
                onDownloadRequest = SheetActionRunner(selectedSheet, context, onDismiss, 0),
                imageId = selectedSheet.permanently
            )
        }

    }
}
