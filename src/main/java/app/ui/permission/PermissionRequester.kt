package app.ui.permission

import android.Manifest
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/** Asks for the permission to write to the device's storage. */
class PermissionRequester(private val request: () -> Unit) {
    fun launch() = request()
}

/** A [PermissionRequester] whose answer goes to [onResult]. */
@Composable
fun rememberPermissionRequester(onResult: (Boolean) -> Unit): PermissionRequester {
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission(), onResult)
    return remember(launcher) { PermissionRequester { launcher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE) } }
}
