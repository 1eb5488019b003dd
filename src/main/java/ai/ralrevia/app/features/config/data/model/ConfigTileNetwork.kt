/*
 * Tile config value: a message string with its boolean status.
 */
package ai.ralrevia.app.features.config.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConfigTileNetwork(
    val message: String,
    val status: Boolean
)
