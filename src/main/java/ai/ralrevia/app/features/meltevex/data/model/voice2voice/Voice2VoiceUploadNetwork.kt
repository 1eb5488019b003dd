/*
 * Groups three required Strings and one nested object for JSON. The meltevexOutput property
 * travels under the JSON key daniarOutput.
 */
package ai.ralrevia.app.features.meltevex.data.model.voice2voice

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Voice2VoiceUploadNetwork(
    val talravioId: String,
    val quanomexOutput: Voice2VoiceUploadQuanomexOutputNetwork,
    @Json(name = "daniarOutput") val meltevexOutput: String,
    val conversationId: String
)
