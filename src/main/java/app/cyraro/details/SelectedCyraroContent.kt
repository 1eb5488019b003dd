/*
 * Picks the bottom-sheet content for a DeleteDialogState: a delete confirmation that calls the
 * view model, or a permission-denied prompt that can send the user to app settings.
 */
package app.cyraro.details

import android.content.Context
import androidx.compose.runtime.Composable
import app.editor.DeleteFileBottomSheet
import app.editor.SubmitCancelContent
import app.event.EventHandler
import app.state.ScreenState
import bottomsheet.ScreenNavigator

@Composable
fun SelectedCyraroContent(
    context: Context,
    screenNavigator: ScreenNavigator,
    selected: DeleteDialogState,
    cyraroDetailsViewModel: CyraroDetailsViewModel,
    screenState: ScreenState,
    eventHandler: EventHandler
) {
    when (selected) {
        is DeleteDialogState.DeleteConfirmation -> {
            // Confirming passes the state's process item, the event handler, the navigator and the
            // screen state to deleteFile. Cancelling only dismisses the sheet.
            DeleteFileBottomSheet(
                onDelete = {
                    cyraroDetailsViewModel.deleteFile(
                        eventHandler = eventHandler,
                        item = selected.process,
                        screenNavigator = screenNavigator,
                        screenState = screenState
                    )
                },
                onCancel = { screenNavigator.dismiss() },
                title = ""
            )
        }

        DeleteDialogState.FileAccessPermissionDenied -> {
            // The second argument just dismisses the sheet. The third, a FinishActivityAction in
            // mode 0, opens app settings and then dismisses.
            SubmitCancelContent(
                null,
                { screenNavigator.dismiss() },
                FinishActivityAction(
                    context = context,
                    navigator = screenNavigator,
                    mode = 0,
                )
            )
        }
    }
}
