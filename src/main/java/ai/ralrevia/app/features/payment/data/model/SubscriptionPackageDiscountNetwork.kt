/*
 * Holds an optional discount with a description, percentage and expiry date, each of which may be
 * null.
 */
package ai.ralrevia.app.features.payment.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubscriptionPackageDiscountNetwork(
    val description: String?,
    val percentage: Int?,
    val expireDate: String?,
)
