/*
 * Holds an optional list of image strings and optional target height and width.
 */
package ai.ralrevia.app.features.palette.removeObject.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaletteImageResultsRemoveObjectTrackingNetwork(
    val inpaintedImage: List<String>?,

    val targetH: Int?,

    val targetW: Int?
)
