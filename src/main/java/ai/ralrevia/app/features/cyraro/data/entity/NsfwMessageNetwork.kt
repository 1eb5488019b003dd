/*
 * Holds English, enhanced and Farsi prompts with their negative forms, a style, and sfw defaulting
 * to 0.
 */
package ai.ralrevia.app.features.cyraro.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NsfwMessageNetwork(
    val englishNegativePrompt: String,
    val englishPrompt: String,
    val enhancedNegativePrompt: String,
    val enhancedPrompt: String,
    val farsiPrompt: String,
    val negativeFarsiPrompt: String,
    val sfw: Int = 0,
    val style: String,
)
