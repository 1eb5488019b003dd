/*
 * Describes one subscription package read through a Moshi-generated adapter, keeping both price
 * and finalPrice, with discount allowed to be null.
 */
package ai.ralrevia.app.features.payment.ui.packages

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubscriptionPackageView(
    val id: String,
    val name: String,
    val description: String,
    val lifetime: Int,
    val price: Int,
    val finalPrice: Int,
    val discount: SubscriptionPackageDiscountView?
)
