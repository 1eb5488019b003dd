/*
 * Holds two required flags, nsfw and vqa, from a Vqa result.
 */
package ai.ralrevia.app.features.cyraro.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VqaNetworkResult(
    val nsfw: Boolean,
    val vqa: Boolean
)
