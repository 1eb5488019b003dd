package app.config.entity

import ai.ralrevia.app.features.config.data.model.network.ConfigRateLimitNetwork

/**
 * Builds a ConfigBanner; the source is stored by its enum name string.
 */
fun ConfigRateLimitNetwork.toRateLimit(
    name: String,
    source: ConfigBanner.Source
) = ConfigBanner(
    name,
    enable,
    period,
    limit,
    source.name
)
