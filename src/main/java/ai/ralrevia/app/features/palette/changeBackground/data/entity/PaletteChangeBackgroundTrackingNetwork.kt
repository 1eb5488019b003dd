/*
 * Holds a tracking id and its optional AI response from JSON.
 */
package ai.ralrevia.app.features.palette.changeBackground.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaletteChangeBackgroundTrackingNetwork(
    val id: String,
    val aiResponse: PaletteChangeBackgroundAIResponse?
)
