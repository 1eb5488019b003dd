/*
 * Single snackbar event carrying the message text to show.
 */
package app.ui.dialog3

sealed class SnackState {
    data class ShowSnack (val message : String) : SnackState ()

}
