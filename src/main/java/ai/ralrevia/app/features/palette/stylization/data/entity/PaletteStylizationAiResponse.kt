/*
 * Moshi model holding a required id and an optional nested result.
 */
package ai.ralrevia.app.features.palette.stylization.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaletteStylizationAiResponse(
    val id: String,
    val aiResponse: PaletteStylizationResult?,
)
