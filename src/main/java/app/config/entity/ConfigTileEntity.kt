/*
 * Holds one tile's config: name, message, status flag, optional minimum version and optional rate
 * limit.
 */
package app.config.entity

import config.ConfigRateLimitEntity

data class ConfigTileEntity(
    @JvmField val name: String,
    @JvmField val message: String,
    @JvmField val status: Boolean,
    @JvmField val minVersion: Int?,
    @JvmField val rateLimit: ConfigRateLimitEntity?
) {
    /**
     * Builds a tile with no rate limit.
     */
    constructor(
        name: String,
        message: String,
        status: Boolean,
        minVersion: Int?
    ) : this(
        name, message, status, minVersion, null
    )
}
