/*
 * Subscribes to a relay, logging any error under the given tags; onNext defaults to doing nothing.
 */
@file:JvmName("RxUtilsKt")

package ir.dorravo.utils.common.rx

import ir.dorravo.internal.log.Mlog

internal fun <T> Relay<T>.justDo(errorLogTags: Array<String>,
                                 onNext: ((T) -> Unit)? = null) {
    subscribe(onError = { ex ->
        Mlog.error.withTag(*errorLogTags).withError(ex).log()
    }, onNext = onNext ?: {})
}
