/*
 * Data record of small and large image URLs, optional local paths, a category and timestamp.
 */
package palette.background

data class PaletteChangeBackgroundGallerySampleEntity(
    @JvmField val smallImageUrl: String,
    @JvmField val category: String,
    @JvmField val largeImageUrl: String,
    @JvmField val lastUpdated: Long,
    @JvmField val smallImagePath: String? = null,
    @JvmField val largeImagePath: String? = null
)
