/*
 * Stores whether the external storage write permission was denied as a boolean in the view model's
 * shared preferences.
 */
package app.melririx.archive

import androidx.core.content.edit

internal fun MelririxArchiveListViewModel.putDeniedPermissionToSharedPref(permissionDenied: Boolean) {
    preferences.edit {
        putBoolean("deniedPermission_android.permission.WRITE_EXTERNAL_STORAGE", permissionDenied)
    }
}
