/*
 * Holds one required filePath string read from or written to JSON.
 */
package ai.ralrevia.app.features.talravio.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TextToSpeechItemNetwork(
    val filePath: String
)
