/*
 * Wraps a typed data value with an optional status string.
 */
package ai.ralrevia.app.features.config.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ViraNetwork<T>(
    val data: T,
    val status: String?
)
