/*
 * Data record pairing a prompt with a Long creation time.
 */
package palette.background

data class PaletteChangeBackgroundHistoryEntity(
    @JvmField val prompt: String,
    @JvmField val createdAt: Long
)
