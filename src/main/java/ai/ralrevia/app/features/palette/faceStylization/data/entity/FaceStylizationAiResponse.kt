/*
 * Holds a stylization reply: a required id and an optional, nullable result.
 */
package ai.ralrevia.app.features.palette.faceStylization.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FaceStylizationAiResponse(
    val id: String,
    val aiResponse: FaceStylizationResult?
)
