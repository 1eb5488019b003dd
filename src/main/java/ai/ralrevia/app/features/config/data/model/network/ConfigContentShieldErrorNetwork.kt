/*
 * Two required flags; ConfigMelririxNetwork reads shouldFail only when enable is true.
 */
package ai.ralrevia.app.features.config.data.model.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConfigContentShieldErrorNetwork(
    val enable: Boolean,
    val shouldFail: Boolean,
)
