package app.palette

/**
 * The photo editor's route in the app's navigation graph, "palette/home?highlightType={highlightType}".
 */
object PaletteRoute {
    /**
     * The editor home; highlightType names the feature the home marks on entry (a deep link's
     * PaletteHighlightType name).
     */
    fun home(highlightType: String): String = "palette/home?highlightType=$highlightType"
}
