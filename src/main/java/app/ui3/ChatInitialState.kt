package app.ui3

/** No request running: the screen waits for the user. */
data object ChatInitialState : ChatUiState()
