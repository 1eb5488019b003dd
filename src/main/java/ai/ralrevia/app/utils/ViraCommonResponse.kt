package ai.ralrevia.app.utils

import com.squareup.moshi.JsonClass

/**
 * Generic wrapper whose payload sits under the single key data.
 */
@JsonClass(generateAdapter = true)
data class ViraCommonResponse<T>(
    val data: T
)
