/*
 * Response holding a required token string and an optional subscriptions status object, which may
 * be null.
 */
package ai.ralrevia.app.features.login.data.network

import ai.ralrevia.app.features.subscription.data.model.SubscriptionsStatusNetwork

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginSignInResponseNetwork(
    val token: String,
    val activeSubscriptions: SubscriptionsStatusNetwork?
)
