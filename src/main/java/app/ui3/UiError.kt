/*
 * An error UI state carrying a message and two snackbar flags, both false by default.
 */
package app.ui3

data class UiError(
    override val message: String,
    override val isSnack: Boolean = false,
    override val isLongSnack: Boolean = false
) : ChatUiState()
