/*
 * Holds one required boolean, read from the JSON key data.
 */
package ai.ralrevia.app.features.config.data.model.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConfigBooleanFlagNetwork(
	val data: Boolean
)
