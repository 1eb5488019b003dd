package app.home.sheet

/** What the home screen's bottom sheet shows; the home view model holds the current one. */
sealed interface UiState {
    /** Nothing to show yet: the sheet is empty and has no drag handle. */
    data object Idle : UiState

    /** A tile whose feature is switched off, with the message the config gives for it. */
    data object UnavailableTile : UiState

    /** The rating prompt, shown once enough time has passed since the last one. */
    data object Done : UiState

    /** The prompt to turn on notifications. */
    data object Drawer : UiState

    /** The changelog: the release notes of the versions after this one. */
    data object Search : UiState

    /** The banner telling that a newer version is out. */
    data object Banner : UiState

    /** A newer version is out: its notes and the update (a forced one can't be put off). */
    data object Update : UiState

    /** The question whether to log out of this account. */
    data object Logout : UiState
}
