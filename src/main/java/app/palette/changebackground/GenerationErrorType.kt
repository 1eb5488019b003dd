/*
 * Generation failure kinds, each holding a string resource id. InvalidMask and UnknownError point
 * at the same message. The collector treats only InvalidMask as continuable.
 */
package app.palette.changebackground

import ai.ralrevia.app.R

sealed class GenerationErrorType(val messageResId: Int) {
    data object InvalidMask : GenerationErrorType(R.string.pich_ai_error_oops_desc)
    data object InvalidPrompt : GenerationErrorType(R.string.pich_ai_menu_theme1)
    data object UnknownError : GenerationErrorType(R.string.pich_ai_error_oops_desc)
    data object VqaError : GenerationErrorType(R.string.pich_ai_okay)
}
