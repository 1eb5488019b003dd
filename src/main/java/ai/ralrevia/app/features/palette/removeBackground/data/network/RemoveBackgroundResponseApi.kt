/*
 * JSON record whose four fields (estimation time, request time, state and track id) are all
 * required.
 */
package ai.ralrevia.app.features.palette.removeBackground.data.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoveBackgroundResponseApi(
    val estimationTime: Int,
    val requestTime: String,
    val state: String,
    val trackId: String,
)
