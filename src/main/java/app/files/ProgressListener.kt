/*
 * Receives upload progress for the request identified by requestId.
 */
package app.files

fun interface ProgressListener {
    fun onProgress(bytesWritten: Long, totalBytes: Long, requestId: String)
}
