/*
 * Fixed set of user-facing error cases. Each singleton carries one string resource id that callers
 * resolve with getString.
 */
package app.palette.changebackground

import ai.ralrevia.app.R

sealed class ErrorMessage(val messageResId: Int) {
    data object NoNetworkConnectionError : ErrorMessage(R.string.pich_ai_cannot_connect_network)
    data object RequestInputError : ErrorMessage(R.string.pich_ai_modifyTablayout)
    data object ServerError : ErrorMessage(R.string.pich_ai_server_error)
    data object ProcessError : ErrorMessage(R.string.pich_ai_kb_input_menu)
}
