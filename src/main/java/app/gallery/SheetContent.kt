/*
 * Shows the action sheet only for a Selected upload status. The first action pops the navigator
 * and then shows the popup; the second action is a SheetAction of kind 1.
 */
package app.gallery

import android.content.Context
import androidx.compose.runtime.Composable
import app.common.SheetAction
import bottomsheet.ScreenNavigator

@Composable
fun SheetContent(
    onShowSuccessPopup: ScreenNavigator,
    onShowPopup: () -> Unit,
    context: Context,
    onHandleDownloadAuth: ShareActionHandler,
    selectedSheet: UploadStatus
) {
    // Only the Selected case is handled, so any other status composes nothing.
    when (selectedSheet) {
        is UploadStatus.Selected -> {
            val bottomSheet = selectedSheet
            // The kind 0 ActionCallback pops onShowSuccessPopup first and then invokes
            // onShowPopup.
            SheetCallbacks.show(
                onContacts2 = ActionCallback(
                    target = onShowSuccessPopup,
                    kind = 0,
                    argument = onShowPopup
                ),
                onCalls2 = SheetAction(selectedSheet, context, onHandleDownloadAuth, 1),
                onNoCredentialsFound = bottomSheet.permanently
            )
        }
    }
}
