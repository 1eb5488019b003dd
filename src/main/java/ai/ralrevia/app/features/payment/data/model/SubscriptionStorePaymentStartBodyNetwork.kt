/*
 * Request body carrying one required packageId string, handled by its generated adapter.
 */
package ai.ralrevia.app.features.payment.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class SubscriptionStorePaymentStartBodyNetwork(
    val packageId: String,
)
