package app.ui.actions

import ai.ralrevia.app.R
import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.compose.ManagedActivityResultLauncher
import bottomsheet.ViraBottomSheetState as ScreenNavigator
import app.ui3.showShortMessage
import app.compat.PermissionUtils
import kotlinx.coroutines.CoroutineScope
import androidx.compose.material.SnackbarHostState as A2_2

/**
 * Checks microphone permission and requests it if needed.
 */
fun microphonePermissionCheck(
    context: Context,
    onGranted: () -> Unit,
    viewModel: ArchiveListViewModel,
    onDenied: ScreenNavigator,
    requestPermission: ManagedActivityResultLauncher<String, Boolean>,
    snackbarState: A2_2,
    scope: CoroutineScope
) {
    // Does the feature check first, so a device without a microphone never gets a permission
    // request.
    val permission = Manifest.permission.RECORD_AUDIO

    if (context.packageManager.hasSystemFeature(PackageManager.FEATURE_MICROPHONE)) {
        if (PermissionUtils.hasPermission(context, permission)) {
            onGranted()
        } else {
            // Once this flag is set, the screen is closed and no further request is made.
            val hasBeenDenied = viewModel.prefs.getBoolean("deniedPermission_$permission", false)

            if (hasBeenDenied) {
                viewModel.setUiState(ArchiveUiState.PermissionDenied)
                onDenied.close()
            } else {
                requestPermission.launch(permission)
            }
        }
    } else {
        // Without a microphone neither callback runs; only a short message is shown.
        showShortMessage(
            snackbarState,
            scope,
            context.getString(R.string.no_microphone)
        )
    }
}
