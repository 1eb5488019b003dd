/*
 * Decides what to do when the microphone is needed. If the device has no microphone, it shows a
 * short message. If the permission is already held, it runs onGranted. If a stored flag records an
 * earlier denial, it sends a denied event and closes the screen; otherwise it launches the system
 * permission request.
 */
package app.ui.actions

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import app.dispatch.PermissionLauncher
import bottomsheet.ScreenNavigator
import app.ui3.showShortMessage
import app.utils.data.PreferenceStore
import kotlinx.coroutines.CoroutineScope
import w3.A2_2

/**
 * Checks microphone permission and requests it if needed.
 */
fun microphonePermissionCheck(
    context: Context,
    onGranted: () -> Unit,
    viewModel: ArchiveListViewModel,
    onDenied: ScreenNavigator,
    requestPermission: PermissionLauncher<String, Boolean>,
    snackbarState: A2_2,
    scope: CoroutineScope
) {
    val permission = Manifest.permission.RECORD_AUDIO

    if (context.packageManager.hasSystemFeature(PackageManager.FEATURE_MICROPHONE)) {
        if (PreferenceStore.hasPermission(context, permission)) {
            onGranted()
        } else {
            // The flag is stored per permission name and reads as false when nothing has been
            // saved yet.
            val hasBeenDenied = viewModel.prefs.getBoolean("deniedPermission_$permission", false)

            if (hasBeenDenied) {
                viewModel.setUiState(NavigationEvent.PermissionDenied)
                onDenied.close()
            } else {
                requestPermission.request(permission)
            }
        }
    } else {
        showShortMessage(
            snackbarState,
            scope,
            context.getString(R.string.no_microphone)
        )
    }
}
