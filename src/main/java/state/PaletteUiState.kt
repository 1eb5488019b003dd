/*
 * Four states of one request; only Error carries data, a message that may be null.
 */
package state

/** What a photo-editor feature's screen shows of its request: nothing yet, running, done, or failed. */
sealed interface PaletteUiState {
    data object Idle : PaletteUiState
    data object Loading : PaletteUiState
    data object Success : PaletteUiState
    data class Error(val message: String?) : PaletteUiState
}
