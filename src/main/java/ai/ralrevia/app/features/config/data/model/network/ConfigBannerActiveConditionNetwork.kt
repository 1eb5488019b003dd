/*
 * Wraps one optional store condition, read from the JSON key store.
 */
package ai.ralrevia.app.features.config.data.model.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConfigBannerActiveConditionNetwork(
    val store: ConfigBannerStoreActiveConditionNetwork?
)
