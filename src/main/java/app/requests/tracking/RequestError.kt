/*
 * Describes a request failure: offline cause, retry permission and optional payload.
 */
package app.requests.tracking

data class RequestError(
    val isNetworkDisconnectedError: Boolean,
    val canRetry: Boolean,
    val data: Any? = null
)
