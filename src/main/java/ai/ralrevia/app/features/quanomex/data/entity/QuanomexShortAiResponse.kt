/*
 * Status code and optional result of a short AI response.
 */
package ai.ralrevia.app.features.quanomex.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuanomexShortAiResponse(
    val status: Int,
    val result: QuanomexAiResult?
)
