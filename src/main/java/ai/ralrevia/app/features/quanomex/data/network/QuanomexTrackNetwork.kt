/*
 * Holds the one text string read from a JSON track object.
 */
package ai.ralrevia.app.features.quanomex.data.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuanomexTrackNetwork(
    val text: String,
)
