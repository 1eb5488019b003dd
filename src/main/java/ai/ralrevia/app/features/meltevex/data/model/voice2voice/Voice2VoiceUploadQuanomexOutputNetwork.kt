/*
 * Wraps one required String, text, which Voice2VoiceUploadNetwork holds as its quanomexOutput.
 */
package ai.ralrevia.app.features.meltevex.data.model.voice2voice

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Voice2VoiceUploadQuanomexOutputNetwork(
    val text: String
)
