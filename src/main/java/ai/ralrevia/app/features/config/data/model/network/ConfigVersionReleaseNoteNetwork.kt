/*
 * Holds one release note entry: a numeric type and a title.
 */
package ai.ralrevia.app.features.config.data.model.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConfigVersionReleaseNoteNetwork(
    val type: Int,
    val title: String,
)
