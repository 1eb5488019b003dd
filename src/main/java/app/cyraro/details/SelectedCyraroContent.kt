package app.cyraro.details

import android.content.Context
import androidx.compose.runtime.Composable
import app.editor.DeleteFileBottomSheet
import app.editor.SubmitCancelContent
import app.analytics.EventHandler
import androidx.navigation.NavHostController as ScreenState
import bottomsheet.ViraBottomSheetState
@Composable
fun SelectedCyraroContent(
    context: Context,
    screenNavigator: ViraBottomSheetState,
    selected: DeleteDialogState,
    cyraroDetailsViewModel: CyraroDetailsViewModel,
    screenState: ScreenState,
    eventHandler: EventHandler
) {
    // Exhaustive over the dialog states; adding a state to DeleteDialogState requires a branch
    // here.
    when (selected) {
        is DeleteDialogState.DeleteConfirmation -> {
            // The title is passed as an empty string; cancel only dismisses and leaves the file
            // untouched.
            DeleteFileBottomSheet(
                onDelete = {
                    cyraroDetailsViewModel.deleteFile(
                        eventHandler = eventHandler,
                        item = selected.process,
                        screenNavigator = screenNavigator,
                        screenState = screenState
                    )
                },
                onCancel = { screenNavigator.hide() },
                title = ""
            )
        }

        // When file access is denied, submit sends the user to app settings and closes the sheet;
        // cancel just closes it.
        DeleteDialogState.FileAccessPermissionDenied -> {
            SubmitCancelContent(
                null,
                { screenNavigator.hide() },
                FinishActivityAction(
                    context = context,
                    navigator = screenNavigator,
                    mode = 0,
                )
            )
        }
    }
}
