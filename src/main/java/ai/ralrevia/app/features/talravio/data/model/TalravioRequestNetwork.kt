package ai.ralrevia.app.features.talravio.data.model

import com.squareup.moshi.JsonClass

/**
 * Same shape as the quanomex request model, but a separate type with its own adapter.
 */
@JsonClass(generateAdapter = true)
data class TalravioRequestNetwork(
    val estimationTime: Int,
    val requestTime: String,
    val trackId: String,
    val state: String,
)
