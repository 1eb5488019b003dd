/*
 * Supplies a fixed list of twelve colors, each with an FF alpha byte, with the first color bound
 * through let before the list is built.
 */
package app.palette.changebackground

import androidx.compose.ui.graphics.Color

object PaletteColors {
    val colors = Color(0xFF9DFF21).let { firstColor ->
        listOf(
            firstColor,
            Color(0xFF42A0FF),
            Color(0xFFFB8585),
            Color(0xFFFFC300),
            Color(0xFFFFFFFF),
            Color(0xFF941883),
            Color(0xFF02498F),
            Color(0xFFFF4B4B),
            Color(0xFFFBFF7B),
            Color(0xFF2B7D66),
            Color(0xFFA58CE1),
            Color(0xFF65F1F5)
        )
    }
}
