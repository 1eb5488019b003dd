package app.sms.retriever

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import okhttp3.Call

// kind 0 resumes the continuation with true, any other kind cancels the call
class CancelCallback(
    private val kind: Int,
    private val target: Any
) : Function1<Any?, Unit> {
    /**
     * p1 is never read. target must be a Continuation for kind 0 and an okhttp Call otherwise.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                (target as Continuation<Boolean>).resume(true)
            }

            else -> {
                (target as Call).cancel()
            }
        }
    }
}
