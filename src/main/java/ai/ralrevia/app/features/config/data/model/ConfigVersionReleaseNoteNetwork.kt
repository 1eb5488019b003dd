/*
 * A release note with an Int type and a String title, both required.
 */
package ai.ralrevia.app.features.config.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConfigVersionReleaseNoteNetwork(
  val type: Int,
  val title: String
)
