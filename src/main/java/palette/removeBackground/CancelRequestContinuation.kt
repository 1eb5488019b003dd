package palette.removeBackground

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class `CancelRequestContinuation`(
    private val manager: RemoveBackgroundRequestManager,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var managerRef: RemoveBackgroundRequestManager? = null

    var result: Any? = null

    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit tells cancelRequest this is a resume, not a fresh call, so it continues
        // from the stored label.
        this.label = this.label or Integer.MIN_VALUE
        return manager.cancelRequest(this)
    }
}
