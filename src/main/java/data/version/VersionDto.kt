package data.version

import app.config.entity.ConfigVersionEntity

/**
 * releaseNotes is an ArrayList, so holders of this value can mutate it.
 */
data class VersionDto(
    val versionEntity: ConfigVersionEntity,
    val releaseNotes: ArrayList<String>
)
