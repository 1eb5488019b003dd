/*
 * Exposes whether a non-blank user token exists as Compose state, read once when the view model is
 * created.
 */
package app.onboarding

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.login.LoginRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
internal class OnboardingViewModel @Inject constructor(
    loginRepository: LoginRepository,
) : ViewModel() {
    val loggedInState = mutableStateOf(
        !loginRepository.getUserToken().isNullOrBlank(),
    )
}
