/*
 * Holds one release note entry: an integer type and a title.
 */
package ai.ralrevia.app.features.home.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReleaseNoteNetwork(
        val type: Int,
        val title: String
)
