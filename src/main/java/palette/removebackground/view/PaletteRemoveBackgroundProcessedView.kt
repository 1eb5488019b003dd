/*
 * Immutable value holder with two ids, three image paths, a status that may be null and a creation
 * time.
 */
package palette.removebackground.view

data class PaletteRemoveBackgroundProcessedView(
    val id: String,
    val trackId: String,
    val srcImagePath: String,
    val maskImagePath: String,
    val generatedMaskPath: String,
    val status: Int?,
    val createdAt: Long
)
