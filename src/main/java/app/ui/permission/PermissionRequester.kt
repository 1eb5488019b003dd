/*
 * Connects Compose to the activity-result permission request: the remembered launcher asks for one
 * permission and reports granted or not to onResult, and PermissionRequester only calls that
 * launcher.
 */
package app.ui.permission

import android.Manifest
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/** Asks for a permission: by default the one to write to the device's storage, or the microphone's. */
class PermissionRequester(private val request: () -> Unit) {
    fun launch() = request()
}

/** A [PermissionRequester] whose answer goes to [onResult]. */
@Composable
fun rememberPermissionRequester(permission: String = Manifest.permission.WRITE_EXTERNAL_STORAGE, onResult: (Boolean) -> Unit): PermissionRequester {
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission(), onResult)
    // Keyed on launcher and permission, so a new requester is made only when either of them
    // changes; otherwise recompositions reuse the same one.
    return remember(launcher, permission) { PermissionRequester { launcher.launch(permission) } }
}
