package app.ui3

/** The request succeeded: the screen clears its input and moves on. */
data object ClearInputEvent : ChatUiState()
