/*
 * Text of an AI result, read from the JSON key "text".
 */
package ai.ralrevia.app.features.quanomex.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuanomexAiResult(
    val text: String
)
