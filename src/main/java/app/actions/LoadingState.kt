/*
 * Sealed state type for the pending-file check, with Idle as its resting value.
 */
package app.actions

/** Loading of the archive's pending files; Idle lets a new check start. */
sealed interface LoadingState {
    data object Idle : LoadingState
}
