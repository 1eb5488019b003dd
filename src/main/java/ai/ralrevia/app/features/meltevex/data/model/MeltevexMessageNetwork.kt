/*
 * Network model of one message: conversation, message and human-message ids, content, and an
 * optional finish reason.
 */
package ai.ralrevia.app.features.meltevex.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MeltevexMessageNetwork(
    val conversationId: String,
    val humanMessageId: String,
    val messageId: String,
    val content: String,
    val finishReason: String?,
)
