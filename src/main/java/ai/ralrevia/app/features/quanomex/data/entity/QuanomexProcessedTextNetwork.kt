/*
 * Wraps the single required result string carried in a JSON object.
 */
package ai.ralrevia.app.features.quanomex.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuanomexProcessedTextNetwork(
    val result: String
)
