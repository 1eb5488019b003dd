package palette.stylization.model

/**
 * A row of `PaletteStylizationUploadingEntity`: a picture waiting to be sent for [style].
 */
data class PaletteStylizationUploadingFile(
    @JvmField val createdAt: Long,
    @JvmField val id: String,
    @JvmField val style: String,
    @JvmField val filePath: String,
)
