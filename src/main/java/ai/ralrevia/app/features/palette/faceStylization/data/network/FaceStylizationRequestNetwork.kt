/*
 * Holds a request record of estimated time, request time, track id and state, none of them
 * nullable.
 */
package ai.ralrevia.app.features.palette.faceStylization.data.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FaceStylizationRequestNetwork(
    val estimationTime: Int,
    val requestTime: String,
    val trackId: String,
    val state: String,
)
