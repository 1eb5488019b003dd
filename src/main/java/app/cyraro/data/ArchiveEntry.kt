package app.cyraro.data

import app.utils.data.SystemAndBootTime

/**
 * A text-to-image request in progress (table CyraroRequestEntity). [status] is the pipeline step
 * the request waits in (stored as its name in the `step` column); the nullable fields fill in as
 * the steps run: the English texts after the prompt check, [serverId] and [trackInsert] once the
 * image was ordered, [vqaTrackId] and [vqaInsert] once the picture check was ordered.
 */
data class ArchiveEntry(
    @JvmField val id: String,
    @JvmField val prompt: String,
    @JvmField val negativePrompt: String,
    @JvmField val keywords: List<String>,
    @JvmField val style: String,
    @JvmField val status: CyraroStatus,
    @JvmField val insertedAt: Long,
    @JvmField val englishPrompt: String? = null,
    @JvmField val englishNegativePrompt: String? = null,
    @JvmField val inputImagePath: String? = null,
    @JvmField val serverId: String? = null,
    @JvmField val trackEstimationTime: Int? = null,
    @JvmField val trackInsert: SystemAndBootTime? = null,
    @JvmField val rateLimitedAt: SystemAndBootTime? = null,
    @JvmField val vqaTrackId: String? = null,
    @JvmField val vqaInsert: SystemAndBootTime? = null,
    @JvmField val vqaEstimationTime: Int? = null,
) {
    /** The steps of a request, in the order they run. */
    enum class CyraroStatus {
        TextToImage, TextToImageTrack, Download, Vqa, VqaTrack, RateLimit, TextNsfw, TextNsfwTrack
    }
}
