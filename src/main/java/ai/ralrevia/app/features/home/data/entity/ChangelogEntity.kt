/*
 * Holds one changelog release: a numeric version code, a display version name and the list of
 * release notes for it.
 */
package ai.ralrevia.app.features.home.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChangelogEntity(
	val versionCode: Int,
	val versionName: String,
	val releaseNotes: List<ReleaseNoteChangeLogEntity>,
)
