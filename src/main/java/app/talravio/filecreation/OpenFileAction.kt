/*
 * Handles a permission result. When permission is granted, it launches the picker intent from
 * WavHeader. When it is denied, it opens a plain-text document picker on Android 13 and up. On
 * every version it then checks whether a rationale should be shown, hands that flag to the view
 * model and shows a "permission needed" snackbar.
 */
package app.talravio.filecreation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.compose.material3.SnackbarHostState
import androidx.lifecycle.viewModelScope
import app.palette.ui.WavHeader
import app.permissions.Permissions
import app.transport.FilePickerLauncher
import app.ui3.showShortMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class OpenFileAction(
    private val launcher: FilePickerLauncher,
    private val viewModel: PaletteEnhancementContent,
    private val context: Context,
    private val store: SnackbarHostState,
    private val scope: CoroutineScope,
) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        if (granted) {
            launcher.launch(WavHeader.openDocumentIntent())
        } else {
            // TIRAMISU is API 33. Only this picker launch is gated, and the denial handling below
            // runs on every version.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                intent.type = "text/*"
                val mimeTypes = arrayOf("text/plain")
                intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes.joinToString(","))
                launcher.launch(intent)
            }
            // The cast throws ClassCastException if context is not an Activity.
            val activity = context as Activity
            val rationale = Permissions.shouldShowRationale(
                activity,
                "android.permission.READ_EXTERNAL_STORAGE"
            )
            // Launched in viewModelScope, so the call is tied to the view model's lifetime rather
            // than to the scope passed in.
            viewModel.viewModelScope.launch {
                viewModel.showPermission(rationale)
            }
            showShortMessage(
                store,
                scope,
                activity.getString(R.string.permission_needed),
            )
        }
    }
}
