package ai.ralrevia.app.features.config.data.model

import moshi.JsonClass

/**
 * Both message and status are required when parsing from JSON.
 */
@JsonClass(generateAdapter = true)
data class ConfigTileNetwork(
    val message: String,
    val status: Boolean
)
