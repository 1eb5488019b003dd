/*
 * Describes a tile with a required message and status, plus an optional minimum version and rate
 * limit.
 */
package ai.ralrevia.app.features.config.data.model.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConfigTileNetwork(
    val message: String,
    val status: Boolean,
    val minVersion: Int?,
    val rateLimit: ConfigRateLimitNetwork?
)
