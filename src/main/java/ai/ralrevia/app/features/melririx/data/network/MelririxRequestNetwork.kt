/*
 * Holds one request record as Moshi reads it from JSON; all four fields are required.
 */
package ai.ralrevia.app.features.melririx.data.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MelririxRequestNetwork(
    val estimationTime: Int,
    val requestTime: String,
    val trackId: String,
    val state: String,
)
