/*
 * Describes one named limit entry with an index and an optional nested Item that carries a count
 * and a duration string.
 */
package ai.ralrevia.app.features.config.data.model.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConfigSubscriptionPackageLimitItemInfo(
    val name: String,
    val index: Int,
    val value: Item?
) {
    @JsonClass(generateAdapter = true)
    data class Item(
        val count: Int,
        val duration: String
    )
}
