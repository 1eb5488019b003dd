/*
 * Holds a decoded AI reply: a status number that may be null and a result object that must be
 * present.
 */
package ai.ralrevia.app.features.palette.removeBackground.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaletteRemoveBackgroundAIResponse(
    val status: Int?,
    val result: PaletteRemoveBackgroundAIResult
)
