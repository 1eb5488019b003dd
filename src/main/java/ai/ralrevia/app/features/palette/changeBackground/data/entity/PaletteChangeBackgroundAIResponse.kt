/*
 * Holds a tracking job's optional result and required integer status.
 */
package ai.ralrevia.app.features.palette.changeBackground.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaletteChangeBackgroundAIResponse(
    val result: PaletteChangeBackgroundAIResult?,
    val status: Int
)
