/*
 * Moshi model for a JSON object holding one required token string.
 */
package ai.ralrevia.app.features.ticketing.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TicketingTokenResponse(
    val token: String,
)
