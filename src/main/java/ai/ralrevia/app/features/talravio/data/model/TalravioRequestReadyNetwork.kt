/*
 * Holds the single trackId string that Moshi reads from a JSON object.
 */
package ai.ralrevia.app.features.talravio.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TalravioRequestReadyNetwork(
    val trackId: String,
)
