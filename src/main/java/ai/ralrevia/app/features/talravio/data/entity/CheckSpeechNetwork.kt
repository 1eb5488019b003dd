/*
 * Holds the required Boolean that the "message" JSON key carries.
 */
package ai.ralrevia.app.features.talravio.data.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckSpeechNetwork(
    @Json(name = "message")
    val message: Boolean
)
