/*
 * Immutable record of a processed stylization: its image, source, style, status and creation time.
 */
package palette

data class PaletteStylizationProcessedView(
    val id: String,
    val imageId: String?,
    val imagePath: String,
    val sourcePath: String,
    val style: String,
    val status: String?,
    val createdAt: Long,
    val markedForSuccessOperation: Boolean,
)
