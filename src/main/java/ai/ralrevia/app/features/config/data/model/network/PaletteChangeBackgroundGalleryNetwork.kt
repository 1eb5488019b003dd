/*
 * Pairs a Long lastUpdated value with a list of gallery image entries.
 */
package ai.ralrevia.app.features.config.data.model.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaletteChangeBackgroundGalleryNetwork(
    val lastUpdated: Long,
    val items: List<PaletteChangeBackgroundGalleryImageNetwork>,
)
