/*
 * Serves as the callback for a storage permission result, and the sheet is dismissed in both
 * cases. On grant it saves the item's file to the download folder and shows a snackbar when the
 * save reports true. On denial it records the rationale flag in preferences and shows a snackbar
 * pointing to settings.
 */
package app.talravio.detail

import android.app.Activity
import android.content.Context
import androidx.compose.material.SnackbarHostState
import app.permission.PermissionUtils
import bottomsheet.ScreenNavigator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class PermissionResultHandler(
   private val viewModel: TalravioDetailsBottomSheetViewModel,
   private val item: TalravioItem,
   private val bottomSheetState: ScreenNavigator,
   private val context: Context,
   private val snackbarHostState: SnackbarHostState,
   private val scope: CoroutineScope) : (Boolean) -> Unit {
   override operator fun invoke(isGranted: Boolean) {
      if (isGranted) {
         val isFileExists = viewModel.saveToDownloadFolder(
            item.filePath,
            item.fileName
         )

         bottomSheetState.dismiss()

         // isFileExists holds saveToDownloadFolder's success flag, so this message appears after a
         // successful save, while failures reach the user through the view model's events instead.
         if (isFileExists) {
            val message = context.getString(app.talravio3.resources.R.string.v2_common_file_already_downloaded)
            scope.launch {
               snackbarHostState.showSnackbar(message)
            }
         }
      } else {
         bottomSheetState.dismiss()

         // Requires an Activity context, because the cast throws ClassCastException for any other
         // Context.
         val shouldShow = PermissionUtils.shouldShowRationale(
            activity = context as Activity,
            permission = "android.permission.WRITE_EXTERNAL_STORAGE"
         )

         viewModel.putDeniedPermissionToSharedPref(shouldShow)

         val message = context.getString(app.talravio3.resources.R.string.allow_files_access_in_settings)
         scope.launch {
            snackbarHostState.showSnackbar(message)
         }
      }
   }
}
