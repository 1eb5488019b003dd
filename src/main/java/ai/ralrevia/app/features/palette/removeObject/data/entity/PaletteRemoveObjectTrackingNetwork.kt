/*
 * Wraps one optional aiResponse holding a status and an optional image result.
 */
package ai.ralrevia.app.features.palette.removeObject.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaletteRemoveObjectTrackingNetwork(
    val aiResponse: PaletteAIResponseRemoveObjectTrackingNetwork?
)
