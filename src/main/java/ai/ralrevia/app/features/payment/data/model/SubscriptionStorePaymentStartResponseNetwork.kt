/*
 * Response with a required paymentId and an optional discountPayload that may be null.
 */
package ai.ralrevia.app.features.payment.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class SubscriptionStorePaymentStartResponseNetwork(
    val paymentId: String,
    val discountPayload: String?,
)
