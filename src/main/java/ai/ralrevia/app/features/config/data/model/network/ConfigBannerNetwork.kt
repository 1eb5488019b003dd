/*
 * Moshi-mapped banner settings: every field is required except event, which may be null.
 */
package ai.ralrevia.app.features.config.data.model.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConfigBannerNetwork(
    val enable: Boolean,
    val action: String,
    val actionData: String,
    val event: String?,
    val imageUrl: String,
    val lastUpdated: Long,
)
