/*
 * Subclasses that do not override these properties report an empty message and no snackbar, short
 * or long.
 */
package app.ui3

/**
 * The state of a request as a screen shows it: idle ([ChatInitialState]), running
 * ([NoNavigation]), done ([ClearInputEvent]) or failed ([UiError], which carries the message and
 * whether it goes to a snackbar).
 */
sealed class ChatUiState {
    open val message: String get() = ""
    open val isSnack: Boolean get() = false
    open val isLongSnack: Boolean get() = false
}
