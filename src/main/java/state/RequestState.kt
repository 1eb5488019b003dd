/*
 * Three states carrying no data, so each is one shared object.
 */
package state

/** A photo-editor request as its screen shows it: none, being sent, or running on the server. */
sealed interface RequestState {
    data object Idle : RequestState
    data object Loading : RequestState
    data object InProgress : RequestState
}
