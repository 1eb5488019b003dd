/*
 * Coroutine body that records in the view model's shared preferences whether the external storage
 * write permission was denied, through the edit extension.
 */
package app.grid

import androidx.core.content.edit
import kotlinx.coroutines.CoroutineScope

internal class PutDeniedPermissionLambda(private val viewModel: CyraroArchiveListViewModel, private val denied: Boolean) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.prefs.edit {
            putBoolean("deniedPermission_android.permission.WRITE_EXTERNAL_STORAGE", denied)
        }
    }
}
