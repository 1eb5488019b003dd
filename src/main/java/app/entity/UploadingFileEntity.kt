package app.entity

/**
 * A text-to-speech request that is still being sent (table TalravioUploadingFileEntity); its id is
 * a caller-made string.
 */
data class UploadingFileEntity(
    @JvmField val createdAt: Long,
    @JvmField val id: String,
    @JvmField val title: String,
    @JvmField val text: String,
    @JvmField val speaker: String,
)
