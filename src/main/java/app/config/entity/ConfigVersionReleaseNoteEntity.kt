/*
 * Release note line tied to a version number; id defaults to 0.
 */
package app.config.entity

data class ConfigVersionReleaseNoteEntity(
    @JvmField val id: Int = 0,
    @JvmField val versionNumber: Int,
    @JvmField val type: Int,
    @JvmField val title: String
)
