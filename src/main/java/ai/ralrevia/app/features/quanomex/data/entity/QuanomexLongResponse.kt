/*
 * Id and optional estimated time of a long-running request.
 */
package ai.ralrevia.app.features.quanomex.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuanomexLongResponse(
    val id: String,
    val estimationTime: Int?
)
