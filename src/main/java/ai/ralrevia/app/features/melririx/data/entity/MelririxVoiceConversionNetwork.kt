/*
 * Holds a voice conversion reply: an integer estimationTime and a token string.
 */
package ai.ralrevia.app.features.melririx.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MelririxVoiceConversionNetwork(
  val estimationTime: Int,
  val token: String,
)
