package app.config.entity

/**
 * isForce marks whether this version must be installed.
 */
data class ConfigVersionEntity(
    val versionNumber: Int,
    val isForce: Boolean,
    val versionName: String
)
