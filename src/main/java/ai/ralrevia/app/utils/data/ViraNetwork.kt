/*
 * Generic response envelope with a typed payload and an optional status string.
 */
package ai.ralrevia.app.utils.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ViraNetwork<out T>(
    val data: T,
    val status: String?,
)
