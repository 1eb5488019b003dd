package ai.ralrevia.app.features.talravio.data.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi generates TalravioAiResponseJsonAdapter for this class; status is required.
 */
@JsonClass(generateAdapter = true)
data class TalravioAiResponse(
    @Json(name = "status")
    val status: Int
)
