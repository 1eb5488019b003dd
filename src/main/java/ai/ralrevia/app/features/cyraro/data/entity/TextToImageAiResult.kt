/*
 * Holds the single textToImage flag read from an AI response.
 */
package ai.ralrevia.app.features.cyraro.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TextToImageAiResult(
    val textToImage: Boolean
)
