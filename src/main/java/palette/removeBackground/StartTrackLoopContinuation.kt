/*
 * Holds the suspended state of a call to UploadTask.emitAfterDelay. On resume, invokeSuspend
 * stores the result, sets label's sign bit to mark a resumed call, and re-enters emitAfterDelay
 * with this continuation.
 */
package palette.removeBackground

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import palette.removeBackground.RemoveBackgroundRequestManager.UploadTask

class `StartTrackLoopContinuation`(
    private val helper: `UploadTask`,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var trackHelperRef: `UploadTask`? = null

    var loopDelay: Long = 0

    var result: Any? = null

    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Integer.MIN_VALUE
        return `UploadTask`.emitAfterDelay(helper, 0L, this)
    }
}
