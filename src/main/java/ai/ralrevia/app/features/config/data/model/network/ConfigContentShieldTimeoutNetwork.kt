package ai.ralrevia.app.features.config.data.model.network

import com.squareup.moshi.JsonClass

/**
 * Both fields are required, and value must fit in a Long.
 */
@JsonClass(generateAdapter = true)
data class ConfigContentShieldTimeoutNetwork(
    val enable: Boolean,
    val value: Long,
)
