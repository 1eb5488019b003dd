/*
 * Moshi model with an optional integer estimationTime and a required id.
 */
package ai.ralrevia.app.features.palette.stylization.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaletteStylizationNetwork(
    val estimationTime: Int?,
    val id: String,
)
