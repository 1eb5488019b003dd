/*
 * Holds two non-null lists of wrapped package limit entries, under the keys free and plus.
 */
package ai.ralrevia.app.features.config.data.model.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConfigSubscriptionNetwork(
	val free: List<ConfigObjectNetwork<ConfigSubscriptionPackageLimitInfo>>,
	val plus: List<ConfigObjectNetwork<ConfigSubscriptionPackageLimitInfo>>
)
