/*
 * Generic response envelope holding a typed data payload and a status string.
 */
package ai.ralrevia.app.utils.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CyraroNetwork<out T>(
    val data: T,
    val status: String,
)
