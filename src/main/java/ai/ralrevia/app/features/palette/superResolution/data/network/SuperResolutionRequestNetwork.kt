/*
 * Holds four required super-resolution request fields, converted to and from JSON by a Moshi
 * adapter.
 */
package ai.ralrevia.app.features.palette.superResolution.data.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SuperResolutionRequestNetwork(
    val estimationTime: Int,
    val requestTime: String,
    val trackId: String,
    val state: String,
)
