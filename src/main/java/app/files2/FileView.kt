package app.files2

/**
 * One row of the voice-conversion archive: a file being uploaded, checked, tracked or already
 * processed.
 */
sealed interface FileView
