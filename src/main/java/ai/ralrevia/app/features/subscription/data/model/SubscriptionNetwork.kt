/*
 * Holds a subscription's package description with its start and end dates as strings.
 */
package ai.ralrevia.app.features.subscription.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubscriptionNetwork(
    val endDate: String,
    val packageDescription: String,
    val startDate: String
)
