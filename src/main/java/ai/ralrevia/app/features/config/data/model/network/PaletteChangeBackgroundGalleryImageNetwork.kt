/*
 * Describes one gallery image entry as two strings and a Long lastUpdated value.
 */
package ai.ralrevia.app.features.config.data.model.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaletteChangeBackgroundGalleryImageNetwork(
    val small: String,
    val large: String,
    val lastUpdated: Long,
)
