package app.config.entity

/**
 * Plain value holder; event is the only field that may be null, the rest are always supplied.
 */
data class ConfigBannerEntity(
    val name: String,
    val enable: Boolean,
    val action: String,
    val actionData: String,
    val event: String?,
    val imageUrl: String,
    val lastUpdated: Long
)
