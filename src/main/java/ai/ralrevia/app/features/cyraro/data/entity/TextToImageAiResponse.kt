/*
 * Holds a text-to-image response's integer status, message text and result.
 */
package ai.ralrevia.app.features.cyraro.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TextToImageAiResponse(
    val status: Int,
    val message: String,
    val result: TextToImageAiResult
)
