package app.melririx.newaudio

import androidx.core.content.edit
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend function that stores a flag for a permission in the shared preferences.
 *
 * @property viewModel the view model whose preferences are updated
 * @property permissionName name of the permission the flag belongs to
 * @property denied value stored for the permission
 */
class DeniedPermissionSaver(
    private val viewModel: AudioUploadViewModel,
    private val permissionName: String,
    private val denied: Boolean,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is unused; the write runs in whatever scope launches this function.
     */
    override suspend fun invoke(p1: CoroutineScope) {
        viewModel.prefs.edit {
            // Key is the permission name prefixed with "deniedPermission_", so each permission
            // keeps its own flag.
            putBoolean("deniedPermission_$permissionName", denied)
        }
    }
}
