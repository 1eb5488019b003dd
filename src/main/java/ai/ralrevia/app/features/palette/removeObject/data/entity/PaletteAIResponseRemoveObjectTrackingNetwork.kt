/*
 * Pairs a required integer status with an optional nested image result.
 */
package ai.ralrevia.app.features.palette.removeObject.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaletteAIResponseRemoveObjectTrackingNetwork(
    val result: PaletteImageResultsRemoveObjectTrackingNetwork?,

    val status: Int,
)
