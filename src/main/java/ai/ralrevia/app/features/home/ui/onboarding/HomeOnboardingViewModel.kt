package ai.ralrevia.app.features.home.ui.onboarding

import kotlinx.coroutines.flow.MutableStateFlow
import androidx.lifecycle.ViewModel
import repository.OnboardingRepository

/**
 * Holds the onboarding repository and the flag the home screen observes.
 */
class HomeOnboardingViewModel(val repository: OnboardingRepository) : ViewModel() {

    // Observable flag, starts out false
    val showOnboarding = MutableStateFlow(false)
}
