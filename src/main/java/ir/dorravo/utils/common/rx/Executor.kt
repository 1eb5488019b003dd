package ir.dorravo.utils.common.rx

/**
 * Used by [Relay.subscribe] to register for [onSubscribe] and [onNext] events.
 *
 * onSubscribe - will be called directly after registration on the subscribing thread
 * onNext - will be called every time [Consumer.accept] is called on an object.
 */
internal data class Executor<T>(
        val onSubscribe: (() -> Unit)? = null,
        val onNext: ((T) -> Unit),
        val onError: ((Throwable) -> Unit)
)
