/*
 * Relays each progress report it receives to the sink, together with the tag fixed at
 * construction.
 */
package app.quanomex.dao

import Fb.K_2
import U9.b_2
import app.quanomex.requests.PushCallbacks

class ProgressCallback(
    private val sink: PushCallbacks,
    private val tag: String,
) : b_2 {
    override fun a(bytesWritten: Long, contentLength: Long?) {
        val total = K_2.j(contentLength)
        if (contentLength != null && bytesWritten == contentLength) {
            // result is not used
            bytesWritten.compareTo(0L)
        }
        // Forwards bytesWritten unchanged; total is computed from contentLength.
        sink.onProgress(bytesWritten, total, tag)
    }
}
