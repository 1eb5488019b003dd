/*
 * Models one stylization status check as three outcomes; only Completed carries data, and both its
 * image id and its status may be null.
 */
package app.palette.stylization.entity

/** One status check of a stylization: still running, unknown to the server, or done. */
sealed interface TrackResult {
    data object Processing : TrackResult

    data object NotFound : TrackResult

    data class Completed(val imageId: String?, val status: String?) : TrackResult
}
