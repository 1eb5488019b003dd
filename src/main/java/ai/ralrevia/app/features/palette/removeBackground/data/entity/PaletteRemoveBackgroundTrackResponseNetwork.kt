/*
 * Holds a tracking reply: an id that is required and an AI response that may be missing or null.
 */
package ai.ralrevia.app.features.palette.removeBackground.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaletteRemoveBackgroundTrackResponseNetwork(
    val id: String,
    val aiResponse: PaletteRemoveBackgroundAIResponse?,
)
