package app.config.entity

/**
 * Release notes link to a version through versionNumber.
 */
data class ConfigVersionReleaseNoteEntity(
    val id: Int,
    val versionNumber: Int,
    val type: Int,
    val title: String
)
