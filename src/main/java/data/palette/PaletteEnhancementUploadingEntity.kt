/*
 * Holds one upload-stage enhancement record: id, integer scale, input path and creation time.
 */
package data.palette

data class PaletteEnhancementUploadingEntity(
    @JvmField val id: String,
    @JvmField val scale: Int,
    @JvmField val inputFilePath: String,
    @JvmField val createdAt: Long
)
