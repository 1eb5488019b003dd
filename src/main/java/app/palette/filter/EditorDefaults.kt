/*
 * Holds one shared PaletteMaxSize instance, which is created on first access to the object.
 */
package app.palette.filter

import app.palette.PaletteMaxSize

object EditorDefaults {
    val instance = PaletteMaxSize()
}
