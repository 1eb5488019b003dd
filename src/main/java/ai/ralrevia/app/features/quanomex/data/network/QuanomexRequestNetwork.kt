/*
 * Holds the four fields of a JSON request object, which its Moshi adapter decodes.
 */
package ai.ralrevia.app.features.quanomex.data.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuanomexRequestNetwork(
    val estimationTime: Int,
    val requestTime: String,
    val trackId: String,
    val state: String,
)
