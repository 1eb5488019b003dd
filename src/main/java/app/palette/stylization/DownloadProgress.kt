package app.palette.stylization

/**
 * Download progress callback: (bytes so far, total bytes), as DownloadFileRequest reports it.
 */
typealias DownloadProgress = (Long, Long) -> Unit
