package app.melririx.newaudio

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.lifecycle.viewModelScope
import androidx.compose.material.SnackbarHostState
import androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale
import androidx.activity.result.ActivityResultLauncher
import app.ui3.isAndroid13OrHigher
import app.ui3.showShortMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ai.ralrevia.app.R

/**
 * Handles the result of a permission request.
 *
 * @property pickerLauncher launcher used to open the audio picker
 * @property viewModel the view model storing preferences
 * @property context context used for permission checks and resources
 * @property messages host used to show messages
 * @property callback coroutine scope used to show the message
 */
class PermissionResultHandler(
    private val pickerLauncher: ActivityResultLauncher<Intent>,
    private val viewModel: AudioUploadViewModel,
    private val context: Context,
    private val messages: SnackbarHostState,
    private val callback: CoroutineScope,
) : (Boolean) -> Unit {
    /**
     * p1 is the grant result: true opens the picker, false records the denial and shows a message.
     */
    override fun invoke(p1: Boolean) {
        if (p1) {
            // Launch the audio picker immediately.
            val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
                type = "audio/*"
                // The MIME filter narrows the generic audio type to MP3 and WAV where the picker
                // honours this extra.
                putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("audio/mpeg", "audio/x-wav"))
            }

            pickerLauncher.launch(intent)
        } else {
            // The storage permission split follows the platform: Android 13 and higher use the
            // media-specific audio permission.
            val permission = if (isAndroid13OrHigher())
                Manifest.permission.READ_MEDIA_AUDIO
            else
                Manifest.permission.READ_EXTERNAL_STORAGE
            // Requires the context to be an Activity; any other context throws ClassCastException
            // here.
            val activity = context as Activity
            val showRationale = shouldShowRequestPermissionRationale(activity, permission)
            // The stored flag is the rationale result, not simply true, so a denial without
            // rationale stores false.
            viewModel.viewModelScope.launch(
                block = DeniedPermissionSaver(
                    viewModel = viewModel,
                    permissionName = permission,
                    denied = showRationale,
                ),
            )
            // The message is shown even while the preference write is still pending.
            showShortMessage(
                messages, callback,
                context.getString(R.string.permissionDenied),
            )
        }
    }
}
