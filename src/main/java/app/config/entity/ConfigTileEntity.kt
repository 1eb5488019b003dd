package app.config.entity

data class ConfigTileEntity(
    val name: String,
    val message: String,
    val status: Boolean,
    val minVersion: Int?,
    val rateLimit: ConfigBanner?
) {
    /**
     * Secondary constructor for tiles without a rate limit; it passes null for rateLimit.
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
