/*
 * Pairs a required string id with an optional integer estimationTime.
 */
package ai.ralrevia.app.features.cyraro.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TextToImageResult(
    val id: String,
    val estimationTime: Int?
)
