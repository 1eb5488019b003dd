/*
 * Moshi-mapped response with a required token and a nullable processEstimation.
 */
package ai.ralrevia.app.features.ava_negar.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LargeFileDataNetwork(
    val token: String,
    val processEstimation: Double?,
)
