/*
 * Writes the given flag under a fixed key in the view model's shared preferences.
 */
package app.cyraro.details

import androidx.core.content.edit

fun putDeniedPermissionAction(vm: CyraroDetailsViewModel, granted: Boolean) {
    vm.sharedPreferences.edit {
        putBoolean("deniedPermission_android.permission.WRITE_EXTERNAL_STORAGE", granted)
    }
}
