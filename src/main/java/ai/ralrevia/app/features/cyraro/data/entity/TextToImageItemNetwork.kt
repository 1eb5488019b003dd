/*
 * Wraps an optional TextToImageAiResponse that stays null unless set.
 */
package ai.ralrevia.app.features.cyraro.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TextToImageItemNetwork(
    var aiResponse: TextToImageAiResponse? = null
)
