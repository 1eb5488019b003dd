/*
 * Record of a token and a nullable integer estimation time.
 */
package palette.background

data class PaletteChangeBackgroundUploadResponse(val token: String, val estimationTime: Int?)
