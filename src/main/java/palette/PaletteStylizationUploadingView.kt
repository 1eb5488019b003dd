/*
 * Immutable record of a stylization upload: its file, style and creation time.
 */
package palette

data class PaletteStylizationUploadingView(
    val id: String,
    val filePath: String,
    val style: String,
    val createdAt: Long,
)
