/*
 * Immutable value holder of a creation time, an id and two image paths.
 */
package palette.removebackground.view

data class PaletteRemoveBackgroundUploadingView(
    val createdAt: Long,
    val id: String,
    val srcImagePath: String,
    val maskImagePath: String
)
