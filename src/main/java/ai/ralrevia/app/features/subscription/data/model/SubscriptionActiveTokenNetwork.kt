/*
 * Active subscription token from the network: its id, remaining time and usage, and a list of
 * service names.
 */
package ai.ralrevia.app.features.subscription.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubscriptionActiveTokenNetwork(
  val tokenId: String,
  val remainingTime: Int,
  val remainingUsage: String,
  val serviceList: List<String>
)
