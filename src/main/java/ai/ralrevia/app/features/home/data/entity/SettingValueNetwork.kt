/*
 * Holds one version record: the isForce and versionNumber integers, the osType and versionName
 * strings, and a list of release notes.
 */
package ai.ralrevia.app.features.home.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SettingValueNetwork(
        val isForce: Int,
        val osType: String,
        val releaseNote: List<ReleaseNoteNetwork>,
        val versionName: String,
        val versionNumber: Int
)
