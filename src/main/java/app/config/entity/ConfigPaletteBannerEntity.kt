package app.config.entity

/**
 * Holds a banner name with the timestamp of its last change.
 */
data class ConfigPaletteBannerEntity(
    val name: String,
    val lastChanged: Long
)
