/*
 * A version record that ConfigVersionNetworkJsonAdapter reads from JSON, and that adapter requires
 * all five properties.
 */
package ai.ralrevia.app.features.config.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConfigVersionNetwork(
  val isForce: Int,
  val osType: String,
  val releaseNote: List<ConfigVersionReleaseNoteNetwork>,
  val versionName: String,
  val versionNumber: Int
)
