package ir.dorravo.utils.common.rx

/**
 * A [Relay] that retains and emits the last emitted item to its subscribers.
 */
internal class BehaviorRelay<T> internal constructor(private var currentValue: T? = null) : Relay<T>() {

    override fun accept(value: T) {
        this.currentValue = value
        onNext(value)
    }

    override fun subscribe(observer: Observer<T>) {
        super.subscribe(observer)
        // A new subscriber gets the last accepted value right after onSubscribe; nothing is
        // replayed while it is still null.
        currentValue?.run { observer.onNext(this) }
    }
}
