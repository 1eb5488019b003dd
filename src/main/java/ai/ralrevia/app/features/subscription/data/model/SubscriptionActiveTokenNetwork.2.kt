package ai.ralrevia.app.features.subscription.data.model

import com.squareup.moshi.JsonClass

/**
 * Moshi finds this class's adapter by name. It fails when any key is missing or null, but extra
 * keys are ignored.
 */
@JsonClass(generateAdapter = true)
data class SubscriptionActiveTokenNetwork(
    val tokenId: String,
    val remainingTime: Int,
    val remainingUsage: String,
    val serviceList: List<String>
)
