/*
 * Carries the resume state of a suspended checkForEstimateWarning call; when resumed, it stores
 * the delivered value and calls that method again with itself as continuation.
 */
package app.grid

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

@Suppress("UNCHECKED_CAST")
internal class CheckForEstimateWarningContinuation(
    private val viewModel: CyraroArchiveListViewModel,
    completion: Continuation<*>?
) : ContinuationImpl(completion as Continuation<Any?>?) {
    lateinit var model: CyraroArchiveListViewModel
    var result: Any? = null
    var label: Int = 0
    override fun invokeSuspend(`$result`: Any?): Any? {
        this.result = `$result`
        // Sets the sign bit while leaving the lower bits of label unchanged.
        label = label or Int.MIN_VALUE
        return viewModel.checkForEstimateWarning(null, this)
    }
}
