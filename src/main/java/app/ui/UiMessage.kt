package app.ui

/**
 * A one-off message a view model sends its screen (`PaletteResultViewModel.events`): a kind, the
 * text, and whether it shows as a snackbar (the result screen shows only those).
 */
data class UiMessage(val type: Int, val message: String, val isSnack: Boolean)
