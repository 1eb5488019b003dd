/*
 * Holds one banner entry as Moshi decodes it, leaving index and versions as unparsed strings.
 */
package ai.ralrevia.app.features.banners.data

import com.squareup.moshi.JsonClass

/**
 * Input missing action, identifier or either image URL fails decoding.
 */
@JsonClass(generateAdapter = true)
data class BannerItemDto(
    val action: String,
    val actionData: String?,
    val eventName: String?,
    val darkImgUrl: String,
    val lightImgUrl: String,
    val index: String?,
    val version: String?,
    val exactVersion: String?,
    val identifier: String,
    val page: List<String>?,
)
