/*
 * Pairs a required id with an optional nested TalravioAiResponse that the JSON may omit.
 */
package ai.ralrevia.app.features.talravio.data.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TalravioResponse(
    @Json(name = "id")
    val id: String,

    @Json(name = "aiResponse")
    val aiResponse: TalravioAiResponse?
)
