package preference

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.ui3.OnboardingHelper
import app.ui3.ShouldShowOnboarding
import app.ui3.rememberOnboardingHelper

/**
 * A stored flag of the app's preferences DataStore (a feature onboarding's "completed" key), kept
 * by the same [OnboardingHelper] the other onboardings use.
 */
class BooleanPreference(val helper: OnboardingHelper) {
    /** Stores true; the flag is never cleared once set, so false leaves it as it is. */
    fun set(value: Boolean) {
        if (value) helper.setOnboardingIsShown()
    }
}

/** The flag stored under [keyName], one helper per key name. */
@Composable
fun rememberBooleanPreference(keyName: String): BooleanPreference {
    val helper = rememberOnboardingHelper(keyName)
    return remember(helper) { BooleanPreference(helper) }
}

/** Calls [block] with the stored value once it has been read, on each start of the screen. */
@Composable
fun ObservePreference(preference: BooleanPreference, block: (Boolean) -> Unit) {
    // The helper reports whether the onboarding should still be shown, i.e. the flag is not set.
    preference.helper.ShouldShowOnboarding { shouldShow -> block(!shouldShow) }
}
