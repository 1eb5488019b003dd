/*
 * Describes a request with text, a speaker name and a Float speed, plus a timestamp flag that
 * defaults to false when omitted.
 */
package ai.ralrevia.app.features.talravio.data.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TalravioRequestNetwork(
    @Json(name = "text")
    val text: String,

    @Json(name = "speaker")
    val speaker: String,

    @Json(name = "speed")
    val speed: Float,

    @Json(name = "timestamp")
    val timestamp: Boolean = false
)
