/*
 * Covariant in T, so an Error, typed ApiResult<Nothing>, fits any ApiResult<T>. A when over it
 * needs only the Success and Error branches.
 */
package apiresult

import app.network.result.ApiError

/**
 * The outcome of one remote call as the data sources hand it on: the decoded body, or the
 * [ApiError] that the call adapter (app.network.result.ResultCall) made of the failure.
 */
sealed class ApiResult<out T> {
    data class Success<out T>(val data: T) : ApiResult<T>()

    data class Error(val error: ApiError) : ApiResult<Nothing>()
}
