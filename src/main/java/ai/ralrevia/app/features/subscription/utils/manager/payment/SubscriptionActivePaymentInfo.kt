/*
 * Holds one active subscription payment: its payment and order ids, creation time and chosen
 * package, serialized by Moshi through a generated adapter.
 */
package ai.ralrevia.app.features.subscription.utils.manager.payment

import ai.ralrevia.app.features.payment.ui.packages.SubscriptionPackageView
import ai.ralrevia.app.utils.TrackTime
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubscriptionActivePaymentInfo(
    val paymentId: String,
    val orderId: String,
    val createdAt: TrackTime,
    val packageInfo: SubscriptionPackageView,
)
