/*
 * Loading state: either not ready yet, or ready carrying the output text.
 */
package app.state4

sealed interface LoadState {
    data object NotReady : LoadState
    data class Ready(val outputText: String) : LoadState
}
