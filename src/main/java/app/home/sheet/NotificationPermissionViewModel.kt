/*
 * Keeps the token read at construction as a state flow and records in SharedPreferences what a
 * closed home sheet means. onSheetDismissed is called by the sheet's close action and writes only
 * for the notification prompt and the rating prompt.
 */
package app.home.sheet

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.lifecycle.ViewModel
import app.login.LoginRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The home sheets' bookkeeping: [state] holds the signed-in user's token (home sends the user to
 * login when it is empty), and a dismissed sheet is remembered so it isn't shown again too soon.
 */
class NotificationPermissionViewModel(
    loginRepository: LoginRepository,
    private val preferences: SharedPreferences,
) : ViewModel() {
    sealed interface State {
        data class Loaded(val value: String?) : State
    }

    /**
     * The token is read once, when the view model is created; a later login doesn't change it
     * here.
     */
    private val stateFlow = MutableStateFlow<State>(State.Loaded(loginRepository.getUserToken()))
    val state: StateFlow<State> = stateFlow.asStateFlow()

    fun onSheetDismissed(context: Context, uiState: UiState) {
        // Any other state leaves the preferences untouched.
        when (uiState) {
            // The notification prompt closed without turning them on counts as denied.
            UiState.Drawer -> preferences.edit {
                putBoolean("deniedPermission_android.permission.POST_NOTIFICATIONS", true)
            }
            // The rating prompt waits its interval again from now.
            UiState.Done -> preferences.edit { putLong("currentTimePrefKey", System.currentTimeMillis()) }
            else -> Unit
        }
    }
}
