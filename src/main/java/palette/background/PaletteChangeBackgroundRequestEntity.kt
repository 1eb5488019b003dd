/*
 * Models one background-change request while it is in progress, as an immutable row. Only the id,
 * both image paths, the mode and the step must be given. Every other field defaults to null, so a
 * new request can be built from those five alone. The server ids, estimations and tracking start
 * times are all nullable, since they can be absent.
 */
package palette.background

import app.utils.data.SystemAndBootTime

/**
 * One background-change request in progress: the source image and mask, what to put behind the
 * subject (prompt, color or custom image) and how far the request has got (step, server ids,
 * estimations and the times tracking started). Row of the table of the same name.
 */
data class PaletteChangeBackgroundRequestEntity(
    @JvmField val id: String,
    @JvmField val srcImagePath: String,
    @JvmField val maskImagePath: String,
    @JvmField val mode: String,
    @JvmField val step: RequestMode,
    @JvmField val prompt: String? = null,
    @JvmField val englishPrompt: String? = null,
    @JvmField val color: String? = null,
    @JvmField val customImageType: RequestSource? = null,
    @JvmField val customImageData: String? = null,
    @JvmField val processedCustomImagePath: String? = null,
    @JvmField val serverId: String? = null,
    @JvmField val fileCount: Int? = null,
    @JvmField val requestTrackEstimationTime: Int? = null,
    @JvmField val requestTrackInsertTime: SystemAndBootTime? = null,
    @JvmField val vqaTrackId: String? = null,
    @JvmField val vqaInsertTime: SystemAndBootTime? = null,
    @JvmField val vqaEstimationTime: Int? = null,
) {
    /**
     * The stage the request has reached; stored by name, so the names must not change.
     */
    enum class RequestMode {
        /**
         * The values are listed alphabetically, not in the order a request passes through them.
         * Comparing ordinals therefore does not tell which stage comes later.
         */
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
