/*
 * Moshi model for a nested result holding one required status string.
 */
package ai.ralrevia.app.features.palette.stylization.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaletteStylizationResult(
    val status: String,
)
