/*
 * Plain value holder for one config banner; event may be null, every other field is required.
 */
package app.config.entity

data class ConfigBannerEntity(
    @JvmField val name: String,
    @JvmField val enable: Boolean,
    @JvmField val action: String,
    @JvmField val actionData: String,
    @JvmField val event: String?,
    @JvmField val imageUrl: String,
    @JvmField val lastUpdated: Long
)
