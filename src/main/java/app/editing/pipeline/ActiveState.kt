/*
 * Each state is a singleton data object, so states compare by identity and a when over ActiveState
 * needs no else branch.
 */
package app.editing.pipeline

/**
 * The photo editor that is active and can be resumed, or None. Stored as ActiveStateProto.Mode.
 */
sealed interface ActiveState {
    data object None : ActiveState
    data object Enhancement : ActiveState
    data object Stylization : ActiveState
    data object ChangeBackgroundStart : ActiveState
    data object ChangeBackgroundAction : ActiveState
    data object RemoveObjectStart : ActiveState
}
