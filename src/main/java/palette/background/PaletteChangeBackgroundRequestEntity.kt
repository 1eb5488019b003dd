package palette.background

import app.utils.data.SystemAndBootTime

/**
 * One background-change request in progress: the source image and mask, what to put behind the
 * subject (prompt, color or custom image) and how far the request has got (step, server ids,
 * estimations and the times tracking started). Row of the table of the same name.
 */
data class PaletteChangeBackgroundRequestEntity(
    val id: String,
    val srcImagePath: String,
    val maskImagePath: String,
    val mode: String,
    val step: RequestMode,
    val prompt: String?,
    val englishPrompt: String?,
    val color: String?,
    val customImageType: RequestSource?,
    val customImageData: String?,
    val processedCustomImagePath: String?,
    val serverId: String?,
    val fileCount: Int?,
    val requestTrackEstimationTime: Int?,
    val requestTrackInsertTime: SystemAndBootTime?,
    val vqaTrackId: String?,
    val vqaInsertTime: SystemAndBootTime?,
    val vqaEstimationTime: Int?
) {
    /**
     * The stage the request has reached; stored by name, so the names must not change.
     */
    enum class RequestMode {
        ChangeBackgroundDownload,
        ChangeBackgroundRequest,
        ChangeBackgroundTrack,
        CustomImagePreprocess,
        CustomImageSampleDownload,
        PromptNsfwRequest,
        PromptNsfwTrack,
        VqaRequest,
        VqaTrack
    }

    /**
     * Where a custom background image came from; stored by name.
     */
    enum class RequestSource {
        GalleryItem,
        SampleItem
    }
}
