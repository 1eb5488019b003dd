/*
 * Tracking reply with an optional file path and an optional status, both nullable strings.
 */
package ai.ralrevia.app.features.palette.stylization.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaletteStylizationTrackingNetwork(
    val filePath: String?,
    val status: String?,
)
