/*
 * Moshi request model for text-to-image; negativePrompt takes an empty default when it is not
 * supplied.
 */
package ai.ralrevia.app.features.cyraro.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TextToImageRequestNetwork(
    val prompt: String,
    val negativePrompt: String = "",
    val style: String
)
