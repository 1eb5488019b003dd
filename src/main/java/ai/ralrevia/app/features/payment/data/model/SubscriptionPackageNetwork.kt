/*
 * Describes one subscription package: a required id, name and description, three Int amounts and
 * an optional nested discount.
 */
package ai.ralrevia.app.features.payment.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubscriptionPackageNetwork(
    val packageId: String,
    val packageName: String,
    val description: String,
    val lifetime: Int,
    val price: Int,
    val finalPrice: Int,
    val discount: SubscriptionPackageDiscountNetwork?,
)
