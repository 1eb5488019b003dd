/*
 * Sealed, so every state is declared in this package and module; Idle is the only state here.
 */
package app.actions

/** Load state of an archive list; the nav graph sets it back to Idle once a selection is made. */
sealed interface ActionStatus {
    data object Idle : ActionStatus
}
