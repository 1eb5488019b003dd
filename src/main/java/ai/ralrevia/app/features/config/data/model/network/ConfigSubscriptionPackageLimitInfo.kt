/*
 * Holds one package limit entry: count, duration and index are required, but items may be null.
 */
package ai.ralrevia.app.features.config.data.model.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConfigSubscriptionPackageLimitInfo(
    val count: Int,
    val duration: String,
    val index: Int,
    val items: List<ConfigSubscriptionPackageLimitItemInfo>?
)
