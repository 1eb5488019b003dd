/*
 * Holds one enhancement result record: output and source paths, optional image URL and status,
 * scale text, creation time and a marking flag.
 */
package data.palette

data class PaletteEnhancementProcessedEntity(
    @JvmField val id: String,
    @JvmField val imageUrl: String?,
    @JvmField val imagePath: String,
    @JvmField val sourcePath: String,
    @JvmField val scale: String,
    @JvmField val status: String?,
    @JvmField val createdAt: Long,
    @JvmField val markedForSuccessOperation: Boolean,
)
