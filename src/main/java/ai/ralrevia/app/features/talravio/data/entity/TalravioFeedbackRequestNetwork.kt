/*
 * Carries the list of tag strings sent under the JSON "tags" key.
 */
package ai.ralrevia.app.features.talravio.data.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TalravioFeedbackRequestNetwork(
    @Json(name = "tags")
    val tags: List<String>
)
