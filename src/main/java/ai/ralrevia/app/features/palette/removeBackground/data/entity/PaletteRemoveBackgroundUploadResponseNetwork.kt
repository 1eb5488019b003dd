/*
 * Holds an upload reply: an id that is required and an estimation time that is optional.
 */
package ai.ralrevia.app.features.palette.removeBackground.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaletteRemoveBackgroundUploadResponseNetwork(
    val id: String,
    val estimationTime: Int?
)
