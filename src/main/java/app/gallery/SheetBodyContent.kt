/*
 * Reads the current UploadStatus from tempUrl and crossfades to a SheetContent for it, passing the
 * navigator, popup callback, context and share handler through unchanged.
 */
package app.gallery

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.sheet.SheetCrossfade
import bottomsheet.ScreenNavigator

@Composable
fun ColumnScope.SheetBodyContent(
    tempUrl: MutableState<UploadStatus>,
    onShowSuccessPopup: ScreenNavigator,
    onShowPopup: () -> Unit,
    context: Context,
    onHandleDownloadAuth: ShareActionHandler
) {
    // Reading the value here subscribes this composable to tempUrl, so assigning a new status
    // triggers recomposition.
    val onNoCredentialsFoundSheetValue = tempUrl.value
    // SheetContent gets the status handed to the lambda, not tempUrl.value read directly.
    SheetCrossfade(onNoCredentialsFoundSheetValue) { selectedSheet ->
        SheetContent(
            onShowSuccessPopup = onShowSuccessPopup,
            onShowPopup = onShowPopup,
            context = context,
            onHandleDownloadAuth = onHandleDownloadAuth,
            selectedSheet = selectedSheet
        )
    }
}
