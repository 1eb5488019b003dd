/*
 * Bundles the onboarding's continue step so its three effects always run in one order: save the
 * shown flag, log completion, then navigate.
 */
package app.ui

import app.analytics.EventHandler
import app.events.TutorialEvent
import app.tutorial.Tutorial
import app.ui3.OnboardingHelper

/**
 * What the voice conversion onboarding page does when the user goes on: the onboarding is stored
 * as completed (so it is not shown again), its end is logged, then [next] leaves the page.
 */
internal class OnboardingActions(
    private val eventHandler: EventHandler,
    private val helper: OnboardingHelper,
    onContinue: () -> Unit,
) {
    private val next = onContinue

    fun onContinue() {
        helper.setOnboardingIsShown()
        eventHandler.logEvent(TutorialEvent(TutorialEvent.Stage.Complete, Tutorial.MelririxOnboarding))
        // Leaving runs last, so the flag is saved and the event logged before the page goes.
        next()
    }
}
