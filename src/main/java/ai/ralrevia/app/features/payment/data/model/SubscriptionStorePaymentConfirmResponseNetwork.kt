/*
 * Response object holding one required status string, decoded by its generated adapter.
 */
package ai.ralrevia.app.features.payment.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class SubscriptionStorePaymentConfirmResponseNetwork(
    val status: String
)
