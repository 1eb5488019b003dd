/*
 * Holds the suspended state of a call to UploadTask.processUpload. When resumed, it records the
 * result, marks label with its sign bit, and calls processUpload again with a null block.
 */
package palette.removeBackground

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import palette.removeBackground.RemoveBackgroundRequestManager.UploadTask

class `TrackHelperSendRequestContinuation`(
    private val trackHelper: `UploadTask`,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var trackHelperRef: `UploadTask`? = null

    var request: Any? = null

    var result: Any? = null

    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Integer.MIN_VALUE
        return trackHelper.processUpload(null, this)
    }
}
