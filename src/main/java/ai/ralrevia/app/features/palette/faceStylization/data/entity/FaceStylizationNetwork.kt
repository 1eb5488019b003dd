/*
 * Holds a stylization job's required id and an optional estimated time.
 */
package ai.ralrevia.app.features.palette.faceStylization.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FaceStylizationNetwork(
    val estimationTime: Int?,
    val id: String
)
