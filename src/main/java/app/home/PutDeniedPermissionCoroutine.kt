/*
 * Stores the given denied flag for the notification permission in the view model's preferences.
 */
package app.home

import androidx.core.content.edit

class PutDeniedPermissionCoroutine(private val viewModel: HomeViewModel, private val denied: Boolean) {
    suspend operator fun invoke() {
        viewModel.preferences.edit {
            putBoolean("deniedPermission_android.permission.POST_NOTIFICATIONS", denied)
        }
    }
}
