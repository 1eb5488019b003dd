/*
 * Carries the one boolean status of a speaker entry's config value.
 */
package ai.ralrevia.app.features.config.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConfigMelririxSpeakerNetwork(
    val status: Boolean
)
