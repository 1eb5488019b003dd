/*
 * Holds a package discount's description, percentage and expiry text, with a Moshi-generated JSON
 * adapter.
 */
package ai.ralrevia.app.features.payment.ui.packages

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubscriptionPackageDiscountView(
    val description: String,
    val percentage: Int,
    val expireDate: String
)
