package util

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

/** [flow] as a StateFlow held in the view model's scope, starting at [initialValue]. */
fun <T> ViewModel.stateFlow(flow: Flow<T>, initialValue: T): StateFlow<T> =
    flow.stateIn(viewModelScope, SharingStarted.Eagerly, initialValue)
