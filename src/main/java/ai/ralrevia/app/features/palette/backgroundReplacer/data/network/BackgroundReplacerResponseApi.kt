package ai.ralrevia.app.features.palette.backgroundReplacer.data.network

import com.squareup.moshi.JsonClass

/**
 * All four fields are required; estimationTime is an Int and the others are strings.
 */
@JsonClass(generateAdapter = true)
data class BackgroundReplacerResponseApi(
    val estimationTime: Int,
    val requestTime: String,
    val state: String,
    val trackId: String
)
