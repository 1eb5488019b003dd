package app.state3

import androidx.lifecycle.ViewModel
import common.toStateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/** A message a view model sends its screen: its [type], the text to show and whether it is an error. */
data class UiFlow(val type: Int, val message: String, val isError: Boolean)

/** [flow] as a StateFlow in [viewModel]'s scope, starting at [initialValue]. */
fun <T> stateInScope(viewModel: ViewModel, flow: Flow<T>, initialValue: T): StateFlow<T> =
    viewModel.toStateFlow(flow, initialValue)
