package ai.ralrevia.app.features.quanomex.data.entity

import com.squareup.moshi.JsonClass

/**
 * Result of a short transcription: the text and the request id it belongs to.
 */
@JsonClass(generateAdapter = true)
class ShortFileDataNetwork(
    val text: String,
    val requestId: String
)
