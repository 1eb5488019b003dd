/*
 * Holds one model record read from JSON by Moshi; every field, including the userType string list,
 * is required and non-null.
 */
package ai.ralrevia.app.features.meltevex.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MeltevexModelNetwork(
    val modelId: String,
    val status: String,
    val model: String,
    val name: String,
    val fullName: String,
    val iconId: String,
    val description: String,
    val serviceId: String,
    val userType: List<String>,
)
