/*
 * Request body that maps negativePrompt and onlineTranslation to snake_case JSON keys;
 * negativePrompt is the only field that may be absent, and it then takes its default.
 */
package ai.ralrevia.app.features.cyraro.data.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValidateRequestNetwork(
    val data: String,
    val style: String,
    @Json(name = "negative_prompt") val negativePrompt: String = "",
    @Json(name = "online_translation") val onlineTranslation: Boolean,
)
