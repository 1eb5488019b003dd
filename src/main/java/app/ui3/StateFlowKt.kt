/*
 * Converts a Flow into a StateFlow in the owner's lifecycle scope, which holds initialValue until
 * the upstream emits. The upstream stays active for 5 seconds after the last collector leaves.
 */
package app.ui3

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

context(lifecycleOwner: LifecycleOwner)
fun <T> Flow<T>.stateInLifecycle(initialValue: T): StateFlow<T> {
    return stateIn(
        scope = lifecycleOwner.lifecycleScope,
        started = SharingStarted.WhileSubscribed(5_000),
        initialValue = initialValue
    )
}
