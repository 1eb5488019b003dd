/*
 * Groups three required lists (active subscriptions, upcoming subscriptions and active tokens)
 * into the status object that SubscriptionsStatusNetworkJsonAdapter reads.
 */
package ai.ralrevia.app.features.subscription.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubscriptionsStatusNetwork(
    val activeSubscriptions: List<SubscriptionNetwork>,
    val upcomingSubscriptions:
        List<SubscriptionUpcomingNetwork>,
    val activeTokens: List<SubscriptionActiveTokenNetwork>
)
