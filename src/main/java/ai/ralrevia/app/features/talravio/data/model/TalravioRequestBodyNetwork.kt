/*
 * Carries the text, speaker and speed values of a request body that Moshi serializes.
 */
package ai.ralrevia.app.features.talravio.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TalravioRequestBodyNetwork(
    val text: String,
    val speaker: String,
    val speed: Float,
)
