package app.home

/** One-off events of the home view model. */
sealed interface HomeEvent {
    /** Enough time has passed since the last rating prompt to show it again. */
    data object EnoughTimePassed : HomeEvent
}
