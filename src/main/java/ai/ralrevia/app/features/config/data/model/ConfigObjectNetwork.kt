/*
 * Generic name/value pair that wraps every config list entry, whatever its value type.
 */
package ai.ralrevia.app.features.config.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConfigObjectNetwork<T>(
    val name: String,
    val value: T
)
