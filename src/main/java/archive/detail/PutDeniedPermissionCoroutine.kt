/*
 * Records in shared preferences whether the storage-write permission was denied, under a key built
 * from the permission name.
 */
package archive.detail

import android.Manifest
import androidx.core.content.edit

class PutDeniedPermissionCoroutine(private val viewModel: ArchiveDetailViewModel, private val isDenied: Boolean) {
    suspend fun run() {
        viewModel.prefs.edit {
            putBoolean("deniedPermission_${Manifest.permission.WRITE_EXTERNAL_STORAGE}", isDenied)
        }
    }
}
