/*
 * ViewModel for the home onboarding screen that keeps the onboarding repository it is given and
 * exposes a showOnboarding flag.
 */
package ai.ralrevia.app.features.home.ui.onboarding

import androidx.datastore.preferences.protobuf.i1_2
import androidx.lifecycle.ViewModel
import repository.OnboardingRepository

class HomeOnboardingViewModel(val repository: OnboardingRepository) : ViewModel() {

    // Observable flag, starts out false
    val showOnboarding = i1_2.W(false)
}
