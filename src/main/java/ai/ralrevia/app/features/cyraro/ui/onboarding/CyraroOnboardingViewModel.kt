/*
 * Holds the SharedPreferences passed in and an observable Compose flag for whether onboarding is
 * done, which starts as false.
 */
package ai.ralrevia.app.features.cyraro.ui.onboarding

import android.content.SharedPreferences

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

class CyraroOnboardingViewModel(
    val preferences: SharedPreferences,
) : ViewModel() {

    val onboardingDone = mutableStateOf(false)

}
