/*
 * Defines the two paint colours for mask strokes; erasing reuses the theme's bitmap fill, so
 * erased pixels match the untouched background.
 */
package app.ui

import androidx.compose.ui.graphics.Color
import app.theme.AppColors

/**
 * Colours of the mask bitmap: draw strokes paint the mask white over the bitmapFill background,
 * erase strokes paint that background back.
 */
object Colors {
    val drawColor: Color = Color.White
    val eraseColor: Color = AppColors.bitmapFill
}
