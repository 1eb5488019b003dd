/*
 * Pairs a required active flag with a required list of store names.
 */
package ai.ralrevia.app.features.config.data.model.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConfigBannerStoreActiveConditionNetwork(
    val active: Boolean,
    val stores: List<String>
)
