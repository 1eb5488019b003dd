/*
 * Handles a listen toggle by checking the permission first. If the permission is not granted, it
 * calls onDenied. If it is granted and the state is not rate limited, it starts the conversation.
 * If it is granted but rate limited, it does nothing.
 */
package app.ratelimit.ui

import androidx.lifecycle.viewModelScope
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.isGranted
import kotlinx.coroutines.launch

@OptIn(ExperimentalPermissionsApi::class)
class SpeechToggleHandler(
    private val permissionState: PermissionState,
    private val viewModel: Voice2VoiceConversationViewModel,
    private val onDenied: () -> Unit
) : (Boolean) -> Unit {
    override fun invoke(startListening: Boolean) {
        if (permissionState.status.isGranted) {
            if (!viewModel.state.value.isRateLimit) {
                // Launched in viewModelScope, so leaving composition does not cancel the start
                // call.
                viewModel.viewModelScope.launch { viewModel.startConversation(startListening) }
            }
        } else {
            onDenied()
        }
    }
}
