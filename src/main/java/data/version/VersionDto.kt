/*
 * Pairs one config version entity with its mutable list of release-note entities.
 */
package data.version

import app.config.entity.ConfigVersionEntity
import app.config.entity.ConfigVersionReleaseNoteEntity

data class VersionDto(
    val versionEntity: ConfigVersionEntity,
    val releaseNotes: ArrayList<ConfigVersionReleaseNoteEntity>
)
