package data.palette

data class PaletteEnhancementUploadingEntity(
    val id: String,
    val scale: Int,
    val inputFilePath: String,
    val createdAt: Long
)
