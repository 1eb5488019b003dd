/*
 * Holds a package description and start date, both strings, with no end date.
 */
package ai.ralrevia.app.features.subscription.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubscriptionUpcomingNetwork(
    val packageDescription: String,
    val startDate: String
)
