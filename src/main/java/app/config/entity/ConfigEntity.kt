package app.config.entity

/**
 * Every section of one full config fetch, ready to be stored.
 */
data class ConfigEntity(
    val lastUpdate: Map<String, Long>,
    val versions: List<ConfigVersionEntity>,
    val releaseNotes: List<ConfigVersionReleaseNoteEntity>,
    val tiles: List<ConfigTileEntity>,
    val melririx: ConfigMelririxEntity,
    val palette: ConfigPaletteEntity,
    val banners: List<ConfigBannerEntity>
)
