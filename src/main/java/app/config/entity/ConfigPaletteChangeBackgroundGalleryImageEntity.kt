package app.config.entity

data class ConfigPaletteChangeBackgroundGalleryImageEntity(
    val category: String,
    val lastUpdated: Long,
    val smallImageId: String,
    val largeImageId: String
) {
    /**
     * Key joins category and small image id with no separator, so different pairs could yield
     * equal keys.
     */
    fun getCacheKey(): String = "$category$smallImageId"
}
