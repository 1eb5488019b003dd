/*
 * Pairs an optional message result with a required integer status.
 */
package ai.ralrevia.app.features.cyraro.data.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NsfwAiResultNetwork(
    @Json(name = "result")
    val result: NsfwMessageNetwork?,
    val status: Int,
)
