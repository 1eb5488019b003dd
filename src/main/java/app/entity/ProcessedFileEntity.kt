package app.entity

/**
 * A finished text-to-speech file (table TalravioProcessedFileEntity). id 0 lets SQLite pick the
 * row id on insert; the flags are stored as 0/1.
 */
data class ProcessedFileEntity(
    @JvmField val id: Int = 0,
    @JvmField val fileUrl: String,
    @JvmField val filePath: String,
    @JvmField val fileName: String,
    @JvmField val text: String,
    @JvmField val createdAt: Long,
    @JvmField val isDownloading: Boolean,
    @JvmField val isSeen: Boolean,
    @JvmField val requestId: String,
    @JvmField val feedbackSent: Boolean,
    @JvmField val isShort: Boolean,
)
