/*
 * Generic response wrapper that pairs a payload of type T with an optional status string.
 */
package ai.ralrevia.app.features.ticketing.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ViraNetwork<T>(
    val data: T,
    val status: String?,
)
