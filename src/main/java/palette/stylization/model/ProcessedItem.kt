package palette.stylization.model

/**
 * A row of `PaletteStylizationProcessedEntity`: a finished stylization, its result at [imagePath]
 * made from [sourcePath] in [style].
 */
data class ProcessedItem(
    @JvmField val id: String,
    @JvmField val imageId: String?,
    @JvmField val imagePath: String,
    @JvmField val sourcePath: String,
    @JvmField val style: String,
    @JvmField val status: String?,
    @JvmField val createdAt: Long,
    @JvmField val markedForSuccessOperation: Boolean,
)
