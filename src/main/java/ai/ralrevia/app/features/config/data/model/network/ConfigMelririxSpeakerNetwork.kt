/*
 * Holds one boolean, status, read from and written to JSON.
 */
package ai.ralrevia.app.features.config.data.model.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConfigMelririxSpeakerNetwork(val status: Boolean)
