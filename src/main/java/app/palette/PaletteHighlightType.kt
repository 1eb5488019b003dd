/*
 * The constant names travel as route arguments, so renaming one changes what the editor home
 * receives.
 */
package app.palette

/**
 * The feature a palette deep link opens the editor home on; its name is passed to the home as
 * highlightType.
 */
enum class PaletteHighlightType {
    PaletteHomeBackgroundReplacer,
    PaletteHomeEnhancement,
    PaletteHomeObjectRemoval,
    PaletteHomeStylization,
}
