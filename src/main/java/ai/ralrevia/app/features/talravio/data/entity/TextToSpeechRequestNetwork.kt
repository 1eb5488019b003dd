/*
 * Request body for a text-to-speech call, serialized by Moshi; filePath, base64 and checksum
 * default to fixed strings when not given.
 */
package ai.ralrevia.app.features.talravio.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TextToSpeechRequestNetwork(
	val data: String,
	val speaker: String,
	val speed: Float,
	val filePath: String = "true",
	val base64: String = "0",
	val checksum: String = "0"
)
