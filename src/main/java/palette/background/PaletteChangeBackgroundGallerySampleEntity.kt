package palette.background

/**
 * Both path fields default to null, so an entity can exist with only its urls set.
 */
data class PaletteChangeBackgroundGallerySampleEntity(
    val smallImageUrl: String,
    val category: String,
    val largeImageUrl: String,
    val lastUpdated: Long,
    val smallImagePath: String? = null,
    val largeImagePath: String? = null
)
