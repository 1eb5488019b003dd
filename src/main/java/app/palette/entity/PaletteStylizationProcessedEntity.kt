/*
 * Immutable record pairing a source path with an image path, plus style, optional image id and
 * status, a creation time and a boolean flag.
 */
package app.palette.entity

data class PaletteStylizationProcessedEntity(
    val id: String,
    val imageId: String?,
    val imagePath: String,
    val sourcePath: String,
    val style: String,
    val status: String?,
    val createdAt: Long,
    val markedForSuccessOperation: Boolean,
)
