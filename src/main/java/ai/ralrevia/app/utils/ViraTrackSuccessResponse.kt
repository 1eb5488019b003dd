/*
 * Carries one required status string from a JSON response.
 */
package ai.ralrevia.app.utils

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ViraTrackSuccessResponse(
    val status: String
)
