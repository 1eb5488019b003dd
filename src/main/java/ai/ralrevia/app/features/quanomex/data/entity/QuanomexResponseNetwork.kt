/*
 * Groups a nested data object holding result with the required requestId and status strings.
 */
package ai.ralrevia.app.features.quanomex.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuanomexResponseNetwork(
    val data: QuanomexProcessedTextNetwork,
    val requestId: String,
    val status: String
)
