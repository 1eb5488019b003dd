/*
 * If the copy flag is set, clears it and leaves hexCode alone; otherwise writes the formatted hex
 * of color into hexCode.
 */
package app.colorpicker

import androidx.compose.runtime.MutableState

private fun HexCodeCopyEffect(
    color: Long,
    isCopied: MutableState<Boolean>,
    hexCode: MutableState<String>
) {
    if (isCopied.value) {
        isCopied.value = false
        return
    }

    val hexString = formatHexCode(color)
    hexCode.value = hexString
}
