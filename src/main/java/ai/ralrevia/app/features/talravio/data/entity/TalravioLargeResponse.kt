/*
 * Holds a required string id and an optional integer estimationTime, which may be absent or null.
 */
package ai.ralrevia.app.features.talravio.data.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TalravioLargeResponse(
    @Json(name = "id")
    val id: String,

    @Json(name = "estimationTime")
    val estimationTime: Int?
)
