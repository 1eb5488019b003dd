/*
 * Holds an optional image path and status plus a required scale string.
 */
package ai.ralrevia.app.features.palette.enhancement.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaletteEnhancementTrackingNetwork(
    val imagePath: String?,
    val scale: String,
    val status: String?,
)
