package app.palette.entity

/**
 * Entity that stores info about a file being uploaded for stylization
 */
data class PaletteStylizationUploadingEntity(
    val id: String,
    val style: String,
    val filePath: String,
    val createdAt: Long,
)
