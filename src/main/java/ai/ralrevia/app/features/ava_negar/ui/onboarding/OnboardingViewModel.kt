/*
 * Keeps an onboarding repository and a Compose-observable submitting flag that starts false.
 */
package ai.ralrevia.app.features.ava_negar.ui.onboarding

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import data.OnboardingRepository

class OnboardingViewModel(
    private val repository: OnboardingRepository,
) : ViewModel() {
    val isSubmitting = mutableStateOf(false)
}
