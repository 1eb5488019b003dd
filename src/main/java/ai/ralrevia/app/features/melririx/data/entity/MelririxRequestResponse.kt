/*
 * Pairs a required String id with an optional Int estimationTime.
 */
package ai.ralrevia.app.features.melririx.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MelririxRequestResponse(
    val estimationTime: Int?,
    val id: String
)
