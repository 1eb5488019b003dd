/*
 * Holds a prompt and the time it was created, kept as a string.
 */
package app.history

data class PaletteChangeBackgroundHistoryView(
    val prompt: String,
    val createdAt: String
)
