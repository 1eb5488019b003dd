/*
 * Turns a cold flow into a StateFlow owned by the calling view model; the context receiver limits
 * it to code running inside a ViewModel.
 */
package app.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

/**
 * Shares the flow in the view model's viewModelScope, so it stops when the view model is cleared.
 */
context(ViewModel)
fun <T> Flow<T>.stateInLifecycle(initialValue: T): StateFlow<T> {
    // WhileSubscribed(5_000) keeps the upstream alive five seconds after the last collector
    // leaves, so a quick resubscribe, as on rotation, reuses it instead of restarting it;
    // collectors see initialValue until the first emission.
    return stateIn(
        scope = this@ViewModel.viewModelScope,
        started = SharingStarted.WhileSubscribed(5_000),
        initialValue = initialValue
    )
}
