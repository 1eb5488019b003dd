/*
 * Describes one app version by number and name, with a force flag.
 */
package app.config.entity

data class ConfigVersionEntity(
    @JvmField val versionNumber: Int,
    @JvmField val isForce: Boolean,
    @JvmField val versionName: String
)
