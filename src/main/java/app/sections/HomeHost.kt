package app.sections

/**
 * The photo editor's home as the app's graph opened it: highlightType names the feature a deep
 * link asks for (a PaletteHighlightType name), or null.
 */
data class HomeHost(val highlightType: String?)
