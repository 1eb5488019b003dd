/*
 * Gives composables an OnboardingHelper built through the Hilt entry point, remembered per context
 * and key name. ShouldShowOnboarding launches a coroutine on the main dispatcher whenever the
 * lifecycle starts. That coroutine waits for the helper's channel value and passes it to the
 * latest block.
 */
package app.ui3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.LifecycleStartEffect
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Composable
fun OnboardingHelper.ShouldShowOnboarding(block: (Boolean) -> Unit) {
    // The running job reads this State, so it calls the block from the newest composition.
    val block = rememberUpdatedState(newValue = block)
    val scope = rememberCoroutineScope()
    // With key1 = Unit the effect restarts only through lifecycle start and stop.
    LifecycleStartEffect(
        key1 = Unit,
        effects = {
            // A new job is started on each start and cancelled on stop.
            JobCancelDisposable(scope.launch(Dispatchers.Main.immediate) { ShouldShowOnboardingJob(this@ShouldShowOnboarding, block).run() })
        }
    )
}

@Composable
fun rememberOnboardingHelper(shownKeyName: String): OnboardingHelper {
    val context = LocalContext.current
    val factoryProvider = remember(context) {
        EntryPointAccessors.fromApplication(
            context,
            OnboardingHelper.OnboardingHelperFactoryProvider::class.java
        )
    }
    // Keying on the name reuses one helper across recompositions, because a new helper would read
    // DataStore again and send another value.
    return remember(shownKeyName, factoryProvider) {
        factoryProvider.factory().create(shownKeyName)
    }
}
