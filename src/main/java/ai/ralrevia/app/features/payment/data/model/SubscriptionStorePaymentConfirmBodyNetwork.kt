/*
 * Request body of three required strings, serialized by its matching generated Moshi adapter.
 */
package ai.ralrevia.app.features.payment.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class SubscriptionStorePaymentConfirmBodyNetwork(
    val paymentId: String,
    val purchaseToken: String,
    val orderId: String,
)
