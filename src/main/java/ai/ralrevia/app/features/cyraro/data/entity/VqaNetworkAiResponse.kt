/*
 * Holds an integer status and a result that may be absent.
 */
package ai.ralrevia.app.features.cyraro.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VqaNetworkAiResponse(
    val result: VqaNetworkResult?,
    val status: Int
)
