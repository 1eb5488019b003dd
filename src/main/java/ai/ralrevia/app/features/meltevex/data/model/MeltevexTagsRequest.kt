/*
 * Network model holding a required, non-null list of tag strings.
 */
package ai.ralrevia.app.features.meltevex.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MeltevexTagsRequest(
  val tags: List<String>,
)
