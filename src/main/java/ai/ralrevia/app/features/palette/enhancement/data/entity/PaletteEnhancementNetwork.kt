/*
 * Holds an optional estimation time and a required token string.
 */
package ai.ralrevia.app.features.palette.enhancement.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaletteEnhancementNetwork(
    val estimationTime: Int?,
    val token: String,
)
