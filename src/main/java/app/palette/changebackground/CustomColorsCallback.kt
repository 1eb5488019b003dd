/*
 * Dispatches on kind. With 0, the argument is taken as a picked Color and handed to the screen's
 * color-mode data. Its ARGB int is then appended to the store's custom colors and made the
 * selected color. Any other kind closes the target as a sound player.
 */
package app.palette.changebackground

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

class CustomColorsCallback(
    private val kind: Int,
    private val target: Any,
) : (Any?) -> Unit {
    override fun invoke(arg: Any?): Unit {
        when (kind) {
            0 -> {
                val color = arg as Color
                val viewModel = target as PaletteChangeBackgroundActionViewModel
                (viewModel.uiState.value as PaletteChangeBackgroundActionScreenState)
                    .colorModeData
                    .onColorSelected(color)
                val index = color.toArgb()
                val store = viewModel.store
                val builder = store.currentBuilder()
                // The builder's list is cleared first and then refilled from the flow's current
                // list plus the new int. For example, [A, B] with C picked becomes [A, B, C]
                // rather than the builder's old entries plus C.
                builder.clearCustomColors()
                val currentColors = store.stateFlow.value.customColorsList
                val filteredColors = currentColors + index
                builder.addAllCustomColors(filteredColors)
                builder.setSelectedColor(index)
                store.updateStateImmediately(builder.build())
            }

            else -> {
                (target as FirstLoadSoundEffectPlayer).close()
            }
        }
    }
}
