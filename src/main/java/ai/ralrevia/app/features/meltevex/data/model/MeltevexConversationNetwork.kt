/*
 * Immutable network model of a conversation with a required id and title.
 */
package ai.ralrevia.app.features.meltevex.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MeltevexConversationNetwork(
    val id: String,
    val title: String,
)
