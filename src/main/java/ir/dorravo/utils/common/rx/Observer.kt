/*
 * Passes a Relay's elements to one subscriber's Executor callbacks once every filter accepts them.
 * With a debouncer, each accepted element is stored and a delayed task is scheduled whose callback
 * emits the stored element; otherwise only every bulkCount-th accepted element goes through.
 */
package ir.dorravo.utils.common.rx

import ir.dorravo.debounce.DebounceTask
import ir.dorravo.debounce.Debouncer
import ir.dorravo.internal.cpuExecutor
import ir.dorravo.utils.common.IdGenerator

/**
 * Every registered call to [Relay.subscribe] call will result in Creation of a new observer instance.
 */
internal class Observer<T> internal constructor(
        private val on: Executor<T>,
        private val filters: List<Filter<T>> = emptyList(),
        private val debouncer: Debouncer? = null,
        private val bulkCount: Int = 1
) {
    private var count = 0

    private var currentElement: T? = null
    private val debouncerCallback: () -> Unit = {
        currentElement?.let {
            // Reads the element stored when the task runs, so a later element replaces an earlier
            // one.
            on.onNext(it)
        }
    }

    private fun shouldCall(element: T): Boolean = filters.all { it.checker(element) }
    fun onError(throwable: Throwable) {
        on.onError(throwable)
    }

    fun onNext(element: T) {
        if (shouldCall(element)) {
            if (debouncer != null) {
                currentElement = element
                debouncer.callback = debouncerCallback
                debouncer.id = IdGenerator.generateId()
                cpuExecutor(
                    debouncer.interval,
                    DebounceTask(debouncer, debouncer.id)
                )
            } else {
                // With bulkCount 3, the third, sixth and later accepted elements are emitted;
                // rejected elements never count.
                count++
                if (bulkCount == count) {
                    count = 0
                    on.onNext(element)
                }
            }
        }
    }

    fun onSubscribe() {
        on.onSubscribe?.invoke()
    }
}
