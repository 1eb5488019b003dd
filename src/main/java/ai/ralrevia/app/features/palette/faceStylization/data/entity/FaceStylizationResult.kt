/*
 * Holds the status string carried inside a stylization reply.
 */
package ai.ralrevia.app.features.palette.faceStylization.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FaceStylizationResult(
    val status: String
)
