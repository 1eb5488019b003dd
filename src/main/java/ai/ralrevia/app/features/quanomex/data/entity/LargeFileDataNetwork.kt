/*
 * Large-file reply holding a required token and an optional processing estimate.
 */
package ai.ralrevia.app.features.quanomex.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LargeFileDataNetwork(val token: String, val processEstimation: Double?)
