/*
 * Failure carries no reason; it records only that the last request failed.
 */
package request

/** The state of sending the next queued text: idle, one request running, or the last one failed. */
sealed interface RequestState {
    data object Idle : RequestState
    data object InProgress : RequestState
    data object Failure : RequestState
}
