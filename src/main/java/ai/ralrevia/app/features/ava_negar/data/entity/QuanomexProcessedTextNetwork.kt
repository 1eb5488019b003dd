/*
 * Moshi-mapped response carrying a single required result string.
 */
package ai.ralrevia.app.features.ava_negar.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuanomexProcessedTextNetwork(
    val result: String,
)
