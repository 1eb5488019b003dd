/*
 * Holds a required token and an optional processEstimation number read from JSON.
 */
package ai.ralrevia.app.features.quanomex.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LongFileDataNetwork(
    val token: String,
    val processEstimation: Double?
)
