/*
 * Events sent to the screen: a generated mask path, an error flag, or a snackbar text.
 */
package app.palette.background

sealed class MaskResult {
    data class Success(val generatedMaskPath: String) : MaskResult()
    data class ExecutionalError(val continuable: Boolean) : MaskResult()
    data class ShowSnack(val message: String) : MaskResult()
}
