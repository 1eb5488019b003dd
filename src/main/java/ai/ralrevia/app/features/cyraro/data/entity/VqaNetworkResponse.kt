/*
 * Combines a required id, an optional estimationTime and an optional nested aiResponse.
 */
package ai.ralrevia.app.features.cyraro.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VqaNetworkResponse(
    val id: String,
    val estimationTime: Int?,
    val aiResponse: VqaNetworkAiResponse?
)
