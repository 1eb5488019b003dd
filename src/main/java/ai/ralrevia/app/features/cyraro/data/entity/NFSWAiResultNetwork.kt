/*
 * Wraps one required NFSWMessageNetwork that is read from and written to the JSON key "result".
 */
package ai.ralrevia.app.features.cyraro.data.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NFSWAiResultNetwork(
    @Json(name = "result") val result: NFSWMessageNetwork,
)
