/*
 * Two kinds of request failure: no network connection, or a server error.
 */
package app.palette.background

sealed class RequestError {
    data object NoNetworkConnectionError : RequestError()
    data object ServerError : RequestError()
}
