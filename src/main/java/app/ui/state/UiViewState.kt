/*
 * Sealed four-state request status; only Error carries data, so a when over it needs no else
 * branch.
 */
package app.ui.state

/** A request as a screen shows it: nothing sent, running, done, or failed with [Error.message]. */
sealed interface UiViewState {
    data object Idle : UiViewState
    data object Loading : UiViewState
    data object Success : UiViewState
    data class Error(val message: String) : UiViewState
}
