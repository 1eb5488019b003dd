/*
 * Holds an upload's id and its optional estimation time, as read from JSON.
 */
package ai.ralrevia.app.features.palette.changeBackground.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaletteChangeBackgroundUploadResponseNetwork(
    val id: String,
    val estimationTime: Int?
)
