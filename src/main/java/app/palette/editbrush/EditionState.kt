package app.palette.editbrush

/**
 * Outcome states of the edition process.
 */
sealed class EditionState {
    /**
     * Final outcome states, one of which is reached when an edit session ends.
     */
    data object EditionCompleted : EditionState()
    data object EditionDiscarded : EditionState()
    data object InvalidMask : EditionState()
    data object MaskIsEmpty : EditionState()
}
