/*
 * Holds one release note: an integer type code and the note's title text.
 */
package ai.ralrevia.app.features.home.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReleaseNoteChangeLogEntity(
	val type: Int,
	val title: String,
)
