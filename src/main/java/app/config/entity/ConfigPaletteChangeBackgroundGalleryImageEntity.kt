/*
 * Value holder for one gallery image entry.
 */
package app.config.entity

data class ConfigPaletteChangeBackgroundGalleryImageEntity(
    @JvmField val category: String,
    @JvmField val lastUpdated: Long,
    @JvmField val smallImageId: String,
    @JvmField val largeImageId: String
) {
    /**
     * Joins category and smallImageId directly, with no separator.
     */
    fun getCacheKey(): String = "$category$smallImageId"
}
