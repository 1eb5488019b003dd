/*
 * Bridges the delegate's asynchronous callback to the caller's: delegate responses go through the
 * owner's toApiResponse, and failures are classified like execute's. Only the caller's onResponse
 * is ever invoked, so errors arrive as ErrorResponse values.
 */
package app.network.result

import com.squareup.moshi.JsonDataException
import java.io.IOException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class ResultCallback<R>(
    private val callback: Callback<ApiResponse<R>>,
    private val owner: ResultCall<R>,
) : Callback<R> {

    override fun onResponse(
        call: Call<R>,
        response: Response<R>
    ) {
        val result = owner.toApiResponse(response)
        val resultResponse = Response.success(result)
        // Passing owner rather than call shows the caller its own ResultCall instead of the raw
        // delegate.
        callback.onResponse(owner, resultResponse)
    }

    override fun onFailure(
        call: Call<R>,
        t: Throwable
    ) {
        val error = when (t) {
            is IOException -> ApiError.IOError(t)
            is JsonDataException -> ApiError.JsonParseException(t)
            else -> ApiError.UnknownApiError(t)
        }
        val errorResponse = ApiResponse.ErrorResponse<R>(
            error,
            emptyMap()
        )
        val resultResponse = Response.success<ApiResponse<R>>(errorResponse)
        callback.onResponse(owner, resultResponse)
    }
}
