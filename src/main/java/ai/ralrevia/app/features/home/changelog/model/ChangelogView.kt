/*
 * Changelog entry for one app version: its numeric code, its display name and its release notes.
 * The notes list is read from and written to the JSON key "releaseNotes".
 */
package ai.ralrevia.app.features.home.changelog.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import ui.ViewData

@JsonClass(generateAdapter = true)
data class ChangelogView(
    val versionCode: Int,
    val versionName: String,
    @Json(name = "releaseNotes")
    val releaseNotesTitles: List<ReleaseNote>
) : ViewData
