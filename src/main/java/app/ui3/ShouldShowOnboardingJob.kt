/*
 * Suspends until the helper's channel yields a value, then passes it to the newest block.
 */
package app.ui3

import androidx.compose.runtime.State

class ShouldShowOnboardingJob(
    private val helper: OnboardingHelper,
    private val block: State<(Boolean) -> Unit>,
) {
    suspend fun run() {
        helper.events.receive()
            .let(block.value)
    }
}
