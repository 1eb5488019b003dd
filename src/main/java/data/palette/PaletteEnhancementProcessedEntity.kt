package data.palette

/**
 * imageUrl and status may be null; every other field is always set.
 */
data class PaletteEnhancementProcessedEntity(
    val id: String,
    val imageUrl: String?,
    val imagePath: String,
    val sourcePath: String,
    val scale: String,
    val status: String?,
    val createdAt: Long,
    val markedForSuccessOperation: Boolean,
)
