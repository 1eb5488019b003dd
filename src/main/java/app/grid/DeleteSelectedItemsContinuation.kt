/*
 * Carries the resume state of a suspended deleteSelectedItems call, keeping view model and
 * iterator fields between suspensions; on resume it stores the delivered value and calls that
 * method again.
 */
package app.grid

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

@Suppress("UNCHECKED_CAST")
internal class DeleteSelectedItemsContinuation(
    private val viewModel: CyraroArchiveListViewModel,
    completion: Continuation<*>?
) : ContinuationImpl(completion as Continuation<Any?>?) {
    lateinit var listViewModel: CyraroArchiveListViewModel
    lateinit var iterator: Iterator<*>
    var result: Any? = null
    var label: Int = 0
    override fun invokeSuspend(`$result`: Any?): Any? {
        this.result = `$result`
        label = label or Int.MIN_VALUE
        return viewModel.deleteSelectedItems(this)
    }
}
