/*
 * Holds a single Long value, lastChanged, mapped to JSON.
 */
package ai.ralrevia.app.features.config.data.model.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConfigPaletteBannerNetwork(val lastChanged: Long)
