/*
 * Wraps an OnboardingHelper in a small object that a composable can remember; a screen reads
 * events and calls markShown after showing its onboarding.
 */
package common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.ui3.OnboardingHelper
import app.ui3.rememberOnboardingHelper
import kotlinx.coroutines.channels.ReceiveChannel

/**
 * Whether a feature's onboarding was shown, read once from the app's DataStore under [OnboardingHelper]'s
 * key: [events] gives true once when it was not shown yet; [markShown] stores that it was.
 */
class OnboardingState(private val helper: OnboardingHelper) {
    /**
     * A getter, so each read returns the helper's channel.
     */
    val events: ReceiveChannel<Boolean> get() = helper.events

    fun markShown() = helper.setOnboardingIsShown()
}

/** The [OnboardingState] of the flag [shownKeyName], one per key. */
@Composable
fun rememberOnboardingState(shownKeyName: String): OnboardingState {
    val helper = rememberOnboardingHelper(shownKeyName)
    // A new helper instance yields a new wrapper; the same helper reuses the old one.
    return remember(helper) { OnboardingState(helper) }
}
