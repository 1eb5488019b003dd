/*
 * Clears the copy flag when it is set, and empties hexCode too only when variant is 0; otherwise
 * does nothing.
 */
package app.colorpicker

import androidx.compose.runtime.MutableState

private fun SpecificColorCodeClearEffect(
    variant: Int,
    isCopied: MutableState<Boolean>,
    hexCode: MutableState<String>
) {
    if (isCopied.value) {
        isCopied.value = false

        if (variant == 0) {
            hexCode.value = ""
        }
    }
}
