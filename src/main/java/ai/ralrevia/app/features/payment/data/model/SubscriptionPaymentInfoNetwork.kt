/*
 * Carries one payment record with eight required properties: seven strings, plus amount as the
 * only Int.
 */
package ai.ralrevia.app.features.payment.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubscriptionPaymentInfoNetwork(
    val createdAt: String,
    val paymentId: String,
    val orderId: String,
    val status: String,
    val amount: Int,
    val reason: String,
    val description: String,
    val store: String,
)
