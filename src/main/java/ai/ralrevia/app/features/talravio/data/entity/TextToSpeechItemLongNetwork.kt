/*
 * Pairs a token with an estimatedProcessTime, which is kept as a string.
 */
package ai.ralrevia.app.features.talravio.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TextToSpeechItemLongNetwork(
    val estimatedProcessTime: String,
    val token: String
)
