/*
 * Holds a version record with its release notes, name and number; every field is required and
 * non-null.
 */
package ai.ralrevia.app.features.config.data.model.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConfigVersionNetwork(
    val isForce: Int,
    val osType: String,
    val releaseNote: List<ConfigVersionReleaseNoteNetwork>,
    val versionName: String,
    val versionNumber: Int
)
