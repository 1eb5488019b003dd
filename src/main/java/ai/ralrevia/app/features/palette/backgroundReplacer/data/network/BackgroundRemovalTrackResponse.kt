/*
 * Response with a status string and an integer count, both required.
 */
package ai.ralrevia.app.features.palette.backgroundReplacer.data.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BackgroundRemovalTrackResponse(
    val status: String,
    val count: Int
)
