/*
 * Request status payload with an estimation time, a request time, a track id and a state, all of
 * them required.
 */
package ai.ralrevia.app.features.cyraro.data.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CyraroRequestNetwork(
    val estimationTime: Int,
    val requestTime: String,
    val trackId: String,
    val state: String
)
