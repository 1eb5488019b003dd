/*
 * Wraps three callbacks so a task reports success, retry or failure by calling the matching
 * method.
 */
package ir.dorravo.internal.task

class TaskResult(
    private val onSuccess: () -> Unit,
    private val onRetry: () -> Unit,
    private val onFailure: () -> Unit
) {

    fun success() {
        onSuccess()
    }

    fun retry() {
        onRetry()
    }

    fun failure() {
        onFailure()
    }
}
