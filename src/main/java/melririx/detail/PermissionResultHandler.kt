/*
 * Handles the outcome of a storage permission request as a Boolean callback. When granted, it
 * processes the file and shows a success message only if processing returned true. When denied, it
 * records the denial with the rationale flag in a view model coroutine and always shows a denied
 * message.
 */
package melririx.detail

import android.Manifest
import android.app.Activity
import android.content.Context
import androidx.lifecycle.viewModelScope
import app.R
import app.state.ScreenScope
import app.ui.actions.FileContentsAdapter
import common.CoroutineBuilders
import material.MessageHostState
import permissions.ActivityPermissions

internal class PermissionResultHandler(
    private val viewModel: MelririxDetailViewModel,
    private val context: Context,
    private val permissionLauncher: MessageHostState,
    private val onResult: ScreenScope
) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        if (granted) {
            if (viewModel.processFile()) {
                FileContentsAdapter.showMessage(
                    context,
                    R.string.downloaded_successfully,
                    context.getString(R.string.downloaded_successfully),
                    permissionLauncher,
                    onResult
                )
            }
        } else {
            // The context is cast to Activity, so this handler must be built with an Activity
            // context or the cast throws.
            val showRationale = ActivityPermissions.shouldShowRationale(
                context as Activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            CoroutineBuilders.launch(
                viewModel.viewModelScope,
                coroutine = PutDeniedPermissionCoroutine(viewModel, showRationale)
            )
            FileContentsAdapter.showMessage(
                context,
                R.string.permission_denied,
                context.getString(R.string.permission_denied),
                permissionLauncher,
                onResult
            )
        }
    }
}
