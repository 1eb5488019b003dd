/*
 * JSON record in which trackId and requestTime must be present, while the other four fields may be
 * null.
 */
package ai.ralrevia.app.features.palette.objectRemoval.data.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ObjectRemovalRequestNetwork(
    val trackId: String,
    val estimationTime: Int?,
    val requestTime: String,
    val state: String?,
    val step: Int?,
    val remainingRequests: Int?
)
