/*
 * Describes a background-change request after it has ended. The @JvmField fields let Java code
 * read the values as plain fields. The nested enum names every way a request can end, from the two
 * result kinds to the failure and cancel cases.
 */
package palette.background

import app.utils.data.SystemAndBootTime

/**
 * A finished background-change request: how it ended (status), the server's track id, the result
 * images saved on the device, the prompt, and when the server refused it for the rate limit.
 */
data class PaletteChangeBackgroundProcessedRequestEntity(
    @JvmField val id: String,
    @JvmField val status: ProcessedRequestKind,
    @JvmField val trackId: String?,
    @JvmField val resultPaths: List<String>,
    @JvmField val prompt: String?,
    @JvmField val createdAt: Long,
    @JvmField val rateLimited: SystemAndBootTime?,
) {
    enum class ProcessedRequestKind {
        Cancelled,
        CustomImagePreProcess,
        EmptyMask,
        NotFound,
        PromptNsfw,
        PromptTranslation,
        SampleDownload,
        Unknown,
        VqaNsfw,
        MultipleResult,
        SingleResult,
        RateLimit,
    }
}
