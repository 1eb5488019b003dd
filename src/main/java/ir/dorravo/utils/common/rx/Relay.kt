package ir.dorravo.utils.common.rx

import ir.dorravo.debounce.Debouncer
import ir.dorravo.utils.common.Time

/**
 * Used to pass events to subscribed observers.
 *
 * [filter] - Provided to add filters to an Observer
 *
 * [debounce] - Provided to add debounce to an observer
 *
 * [emitEvery] - skip items between
 *
 * onNext - will be called every time [accept] is called on the object.
 */
internal abstract class Relay<T> : Consumer<T> {

    private var onEvery = 1
    private var debouncer: Debouncer? = null
    private var filters: MutableList<Filter<T>> = ArrayList()
    private var observers: MutableList<Observer<T>> = ArrayList()

    /**
     * A throw from one observer goes to that observer's onError and does not stop delivery to the
     * rest.
     */
    fun onNext(element: T) {
        observers.forEach {
            try {
                it.onNext(element)
            } catch (e: Throwable) {
                it.onError(e)
            }
        }
    }

    fun filter(checker: (T) -> Boolean): Relay<T> {
        this.filters.add(Filter(checker))
        return this
    }

    fun debounce(interval: Time): Relay<T> {
        this.debouncer = Debouncer(interval)
        return this
    }

    fun emitEvery(every: Int): Relay<T> {
        this.onEvery = every
        return this
    }

    private fun clearRegisterParams() {
        filters = ArrayList()
        debouncer = null
        onEvery = 1
    }

    /**
     * The filter, debounce and emitEvery settings only apply to the next subscribe call. They are
     * then reset, so a later subscriber starts from defaults. The list is replaced rather than
     * cleared because the earlier observer still holds it.
     */
    open fun subscribe(observer: Observer<T>) {
        clearRegisterParams()
        observers.add(observer)
        try {
            observer.onSubscribe()
        } catch (e: Throwable) {
            observer.onError(e)
        }
    }

    fun subscribe(onSubscribe: (() -> Unit)? = null, onError: (Throwable) -> Unit, onNext: (T) -> Unit) {
        // Captures the settings before the overload above clears them.
        subscribe(Observer(Executor(onSubscribe, onNext, onError), filters, debouncer, onEvery))
    }
}
