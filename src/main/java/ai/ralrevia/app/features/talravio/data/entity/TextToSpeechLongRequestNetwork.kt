/*
 * Carries data and speaker strings and a float speed, all required in JSON.
 */
package ai.ralrevia.app.features.talravio.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TextToSpeechLongRequestNetwork(
    val data: String,
    val speaker: String,
    val speed: Float
)
