package palette.background

/**
 * Pairs a prompt with its createdAt value.
 */
data class PaletteChangeBackgroundHistoryEntity(
    val prompt: String,
    val createdAt: Long
)
