/*
 * Holds the AI result, whose only field is a mask path that may be null.
 */
package ai.ralrevia.app.features.palette.removeBackground.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaletteRemoveBackgroundAIResult(
    val maskPath: String?
)
