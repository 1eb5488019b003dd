/*
 * Stores whether the storage read permission was denied, under a key that joins a fixed prefix to
 * the permission name.
 */
package app.talravio.filecreation

import androidx.core.content.edit
import ai.ralrevia.app.features.talravio.ui.file_creation.TalravioFileCreationViewModel

fun TalravioFileCreationViewModel.putDeniedPermissionToSharedPref(
    deniedPermission: Boolean
) {
    preferences.edit {
        putBoolean(
            "deniedPermission_android.permission.READ_EXTERNAL_STORAGE",
            deniedPermission
        )
    }
}
