/*
 * Request id with an optional short AI response attached.
 */
package ai.ralrevia.app.features.quanomex.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuanomexResponse(
    val id: String,
    val aiResponse: QuanomexShortAiResponse?
)
