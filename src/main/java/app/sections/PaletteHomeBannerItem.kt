/*
 * Data for one banner: title resource, id, file path and modification time.
 */
package app.sections

data class PaletteHomeBannerItem(
    val title: Int,
    val bannerId: String,
    val filePath: String,
    val lastChanged: Long
)
