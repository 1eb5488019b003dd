/*
 * A single release note with an integer type and a title string, both required.
 */
package ai.ralrevia.app.features.home.changelog.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReleaseNote(
    val type: Int,
    val title: String
)
