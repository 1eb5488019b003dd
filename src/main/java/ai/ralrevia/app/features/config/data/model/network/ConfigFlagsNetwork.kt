/*
 * Holds the required list of boolean flag entries under the key booleans.
 */
package ai.ralrevia.app.features.config.data.model.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConfigFlagsNetwork(
    val booleans: List<ConfigObjectNetwork<ConfigBooleanFlagNetwork>>
)
