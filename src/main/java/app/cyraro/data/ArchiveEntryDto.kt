package app.cyraro.data

/**
 * A finished text-to-image request (table CyraroProcessedEntity): [type] says how it ended
 * ([CyraroErrorCode.Finished] with the picture at [filePath], or why it failed); [requestId] is
 * the server's id, used for feedback.
 */
data class ArchiveEntryDto(
    @JvmField val id: String,
    @JvmField val prompt: String,
    @JvmField val negativePrompt: String,
    @JvmField val keywords: List<String>,
    @JvmField val style: String,
    @JvmField val createdAt: Long,
    @JvmField val type: CyraroErrorCode,
    @JvmField val filePath: String?,
    @JvmField val feedbackSent: Boolean,
    @JvmField val inputImagePath: String?,
    @JvmField val requestId: String?,
) {
    enum class CyraroErrorCode {
        PromptNsfw, ImageNsfw, NotFound, ErrorUnknown, ErrorNoFaceDetected, ErrorUngeneratablePrompt, FailedToGenerate, Finished
    }
}
