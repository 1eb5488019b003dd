/*
 * Closed set of outcomes; only NotYetTime carries a value, a Long.
 */
package app.config.dao

sealed interface FetchResult {

    data object Success : FetchResult
    data object FailNoNetwork : FetchResult
    data object Fail : FetchResult
    data class NotYetTime(val left: Long) : FetchResult
}
