package app.config.entity

/**
 * Lists and the map are untyped, so callers must cast elements before use.
 */
data class ConfigEntity(
    val lastUpdate: LinkedHashMap<*, *>,
    val versions: ArrayList<*>,
    val releaseNotes: ArrayList<*>,
    val tiles: ArrayList<*>,
    val melririx: ConfigMelririxEntity,
    val palette: ConfigPaletteEntity,
    val banners: ArrayList<*>
)
