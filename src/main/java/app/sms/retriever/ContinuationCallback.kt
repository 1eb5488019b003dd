package app.sms.retriever

import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.Job

// kind 0 resumes the continuation with true, any other kind cancels the job with the given error's message
class ContinuationCallback(
    private val kind: Int,
    private val target: Any
) : Function1<Any?, Unit> {
    /**
     * Kind 0 ignores p1. Otherwise a null p1 leaves the job running, and only the error's message
     * is passed on, not its cause.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                (target as Continuation<Boolean>).resume(true)
            }

            else -> {
                (p1 as Throwable?)?.let {
                    (target as Job).cancel(CancellationException(it.message))
                }
            }
        }
    }
}
