/*
 * Rate limit figures read from the network: five int fields and two string fields, remainingUsage
 * and remainingUsageBucket.
 */
package ai.ralrevia.app.features.subscription.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RateLimitStatusNetwork(
  val remainingTime: Int,
  val remainingUsage: String,
  val remainingWindowTime: Int,
  val remainingWindowUsage: Int,
  val remainingUsageBucket: String,
  val remainingFinalTime: Int,
  val remainingFinalUsage: Int
)
