/*
 * Holds a rate-limit rule as a flag, a duration and a count, all required.
 */
package ai.ralrevia.app.features.config.data.model.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConfigRateLimitNetwork(
    val status: Boolean,
    val duration: Long,
    val count: Int,
)
