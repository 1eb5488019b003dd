/*
 * Pairs a palette banner name with its last-changed timestamp.
 */
package app.config.entity

data class ConfigPaletteBannerEntity(
    @JvmField val name: String,
    @JvmField val lastChanged: Long
)
