/*
 * Models three banner kinds with identical fields; being sealed, a when expression over
 * DynamicBanner must cover each kind, and the shared properties give action and version limits
 * without checking the kind.
 */
package ai.ralrevia.app.features.banners.data

import banner.BannerActionType as ActionType
import com.squareup.moshi.JsonClass

sealed interface DynamicBanner {

    val actionType: ActionType
    val actionUrl: String
    /**
     * Only requiredVersion has a default, so code building a banner may omit it but must pass
     * minVersion.
     */
    val minVersion: String?
    val requiredVersion: String?

    @JsonClass(generateAdapter = true)
    data class BottomBanner(
        val id: String,
        val imageLight: String,
        val imageDark: String,
        override val actionType: ActionType,
        override val actionUrl: String,
        override val minVersion: String?,
        val eventName: String?,
        override val requiredVersion: String? = null,
    ) : DynamicBanner

    /**
     * Same fields as BottomBanner; data-class equality checks the class, so a TopBanner never
     * equals a BottomBanner.
     */
    @JsonClass(generateAdapter = true)
    data class TopBanner(
        val id: String,
        val imageLight: String,
        val imageDark: String,
        override val actionType: ActionType,
        override val actionUrl: String,
        override val minVersion: String?,
        val eventName: String?,
        override val requiredVersion: String? = null,
    ) : DynamicBanner

    /**
     * Again identical fields; only the class marks a web banner.
     */
    @JsonClass(generateAdapter = true)
    data class WebBanner(
        val id: String,
        val imageLight: String,
        val imageDark: String,
        override val actionType: ActionType,
        override val actionUrl: String,
        override val minVersion: String?,
        val eventName: String?,
        override val requiredVersion: String? = null,
    ) : DynamicBanner
}
