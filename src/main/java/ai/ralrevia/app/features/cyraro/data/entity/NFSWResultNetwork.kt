/*
 * Moshi-serialized result that pairs a nested message with a status string.
 */
package ai.ralrevia.app.features.cyraro.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NFSWResultNetwork(
    val message: NFSWMessageNetwork,
    val status: String
)
