package app.helper

import androidx.compose.runtime.Composable
import app.ui3.OnboardingHelper
import app.ui3.ShouldShowOnboarding

/**
 * Tells [block] on each start whether the onboarding of [helper] has been completed (the helper
 * itself reports whether it should still be shown).
 */
@Composable
fun OnboardingHelperEffect(helper: OnboardingHelper, block: (Boolean) -> Unit) {
    helper.ShouldShowOnboarding { shouldShow -> block(!shouldShow) }
}

/** Stores that the onboarding of this helper has been completed. */
fun OnboardingHelper.markCompleted() = setOnboardingIsShown()
