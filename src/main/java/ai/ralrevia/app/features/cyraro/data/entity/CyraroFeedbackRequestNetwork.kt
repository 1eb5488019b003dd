/*
 * Holds a list of tag strings, read and written as a JSON object.
 */
package ai.ralrevia.app.features.cyraro.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CyraroFeedbackRequestNetwork(
    val tags: List<String>,
)
