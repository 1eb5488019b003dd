/*
 * Writes the given granted value into the preferences under a key built from the
 * WRITE_EXTERNAL_STORAGE permission name; apply commits it to disk asynchronously.
 */
package melririx.detail

import android.Manifest
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal fun MelririxDetailViewModel.putDeniedPermissionToSharedPref(granted: Boolean) {
    viewModelScope.launch {
        with(prefs.edit()) {
            putBoolean("deniedPermission_${Manifest.permission.WRITE_EXTERNAL_STORAGE}",
                granted)
            apply()
        }
    }
}
