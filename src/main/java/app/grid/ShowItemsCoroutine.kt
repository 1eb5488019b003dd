/*
 * Consumes rate-limiter results as (delay, action) pairs and turns each into feedback or
 * navigation. A zero delay lets the action proceed: while isVisible is set, a short snackbar is
 * shown instead; otherwise the action is logged where needed and its id is opened as a Generate
 * route. A nonzero delay shows the limiter's wait-time message as a long snackbar.
 */
package app.grid

import android.content.Context
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import app.compose4.EventHandler
import app.navigation.CyraroScreen
import app.request.params.ParamSpec
import app.tracking.RateLimitedAction
import app.ui3.ChatUiState
import app.ui3.UiError
import app.ui3.showMessage
import app.ui3.showShortMessage
import kotlinx.coroutines.CoroutineScope

suspend fun showItemsCoroutine(
    viewModel: CyraroArchiveListViewModel,
    snackbarHostState: SnackbarHostState,
    coroutineScope: CoroutineScope,
    appContext: Context,
    previewProvider: EventHandler,
    navController: NavHostController,
    isVisible: MutableState<Boolean>,
    chatUiState: MutableState<ChatUiState>
) {
    // The loop suspends on the channel and ends only when the channel is closed or this coroutine
    // is cancelled.
    for (pair in viewModel.rateLimiter.actionChannel) {
        val delay = pair.first
        val actionId = pair.second

        if (delay == 0L) {

            if (isVisible.value) {
                // An error UI state picks the server-busy text; any other state picks the
                // storage-permission text.
                val grantResults = when (chatUiState.value) { is UiError -> R.string.server_busy_notice
                    else -> R.string.grant_storage_permission_please }
                val grantStorageAccess = appContext.getString(
                    grantResults
                )
                snackbarHostState.showShortMessage(coroutineScope, grantStorageAccess)
            } else {
                // Only Regenerate actions are logged; every type still navigates below.
                when (actionId.type) {
                    RateLimitedAction.Type.Regenerate -> {
                        val screenShot = "cyraro_regenerate"
                        val from = ParamSpec(screenShot)
                        previewProvider.logEvent(from)
                    }
                }
                val imageId = CyraroScreen.Generate.createRoute(actionId.id)
                navController.navigate(imageId)
            }
        } else snackbarHostState.showMessage(
            coroutineScope,
            viewModel.rateLimiter.waitTimeMessage(appContext, delay),
            SnackbarDuration.Long
        )
    }
}
