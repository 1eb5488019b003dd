package app.home

import java.io.File

/**
 * Describes a ready banner: its event, the image file on disk and its action URL.
 */
data class HomeWebBannerView(
    val event: String?,
    val image: File,
    val actionUrl: String
)
