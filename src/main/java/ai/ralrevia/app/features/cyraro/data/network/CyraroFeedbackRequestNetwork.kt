/*
 * Request body holding the list of feedback tag strings, serialized through Moshi.
 */
package ai.ralrevia.app.features.cyraro.data.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CyraroFeedbackRequestNetwork(
    val tags: List<String>
)
