/*
 * Pairs a required String id with an optional nested MelririxAiResponse.
 */
package ai.ralrevia.app.features.melririx.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MelririxTrackResponse(
    val id: String,
    val aiResponse: MelririxAiResponse?
)
