/*
 * Holds one server rate limit as plain fields; @JvmField makes them public Java fields with no
 * getters. Source names the two sections.
 */
package config

/**
 * A usage limit from the config server: at most count uses within duration hours while status is
 * on. source names the config section it came from, so one section's limits can be replaced alone.
 */
data class ConfigRateLimitEntity(
    @JvmField val name: String,
    @JvmField val status: Boolean,
    @JvmField val duration: Long,
    @JvmField val count: Int,
    @JvmField val source: String
) {
    enum class Source { Tiles, Palette }
}
