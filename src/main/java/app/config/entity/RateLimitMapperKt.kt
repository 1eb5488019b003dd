package app.config.entity

import ai.ralrevia.app.features.config.data.model.network.ConfigRateLimitNetwork
import config.ConfigRateLimitEntity

/**
 * Builds a ConfigRateLimitEntity; the source is stored by its enum name string.
 */
fun ConfigRateLimitNetwork.toRateLimit(
    name: String,
    source: ConfigRateLimitEntity.Source
) = ConfigRateLimitEntity(
    name,
    status,
    duration,
    count,
    source.name
)
