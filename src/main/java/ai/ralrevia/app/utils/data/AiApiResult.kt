/*
 * Generic response envelope holding a status string and a typed data payload.
 */
package ai.ralrevia.app.utils.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AiApiResult<out T>(
    val status: String,
    val data: T,
)
