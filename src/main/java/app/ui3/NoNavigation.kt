package app.ui3

/** A request is running: the screen shows it as loading. */
data object NoNavigation : ChatUiState()
