/*
 * Pairs a required string id with an optional integer estimationTime.
 */
package ai.ralrevia.app.features.palette.removeObject.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaletteRemoveObjectNetwork(
    val estimationTime: Int?,

    val id: String,
)
