/*
 * Request body carrying feedback about a service request, serialized by Moshi; every property is
 * required.
 */
package ai.ralrevia.app.utils.feedback

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeedbackRequestNetwork(
    val serviceName: String,
    val requestId: String,
    val date: String,
    val tags: List<String>,
    val extra: Map<String, String>
)
