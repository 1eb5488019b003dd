/*
 * Adapts a Retrofit Call<R> into a Call<ApiResponse<R>> whose Retrofit response is always
 * successful, with the real outcome inside. execute runs the delegate synchronously and classifies
 * the raw response with toApiResponse; enqueue wraps the caller's callback in a ResultCallback
 * that uses the same toApiResponse, so both paths report results alike. Cancellation, state,
 * request and timeout all forward to the delegate.
 */
package app.network.result

import com.squareup.moshi.JsonDataException
import java.io.IOException
import java.lang.reflect.Type
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Wraps a call so that failures arrive as ApiResponse.ErrorResponse instead of throwing or reaching
 * onFailure.
 */
internal class ResultCall<R>(
    private val delegate: Call<R>,
    private val responseType: Type
) : Call<ApiResponse<R>> {
    override fun execute(): Response<ApiResponse<R>> {
        return try {
            val rawResponse = delegate.execute()
            val apiResponse = toApiResponse(rawResponse)
            Response.success(apiResponse)
        } catch (e: Exception) {
            // Covers exceptions from the delegate and from toApiResponse, such as reading the
            // error body; only Exception subtypes are caught, so an Error still propagates.
            val error = when (e) {
                is IOException -> ApiError.IOError(e)
                is JsonDataException -> ApiError.JsonParseException(e)
                else -> ApiError.UnknownApiError(e)
            }
            // Failures still come back as a successful Retrofit Response, so callers inspect the
            // ApiResponse instead of catching.
            Response.success(
                ApiResponse.ErrorResponse(
                    error,
                    emptyMap()
                )
            )
        }
    }

    override fun enqueue(callback: Callback<ApiResponse<R>>) {
        delegate.enqueue(ResultCallback(callback, this))
    }

    fun toApiResponse(response: Response<R>): ApiResponse<R> {
        val headers = response.headers().toMultimap()

        if (!response.isSuccessful) {
            // A missing error body becomes an empty string, so HttpError always has non-null text.
            val errorText = response.errorBody()?.string().orEmpty()
            return ApiResponse.ErrorResponse(
                ApiError.HttpError(response.code(), errorText), headers
            )
        }

        // Unit responses succeed without reading a body
        val body = if (responseType == Unit::class.java) {
            // Unit endpoints often have no body, which would otherwise be reported as
            // EmptyBodyError; the unchecked cast holds because R is Unit whenever responseType is
            // Unit.
            ApiResponse.SuccessResponse(Unit as R, headers)
        } else {
            val value = response.body()
            if (value != null) {
                ApiResponse.SuccessResponse(value, headers)
            } else {
                ApiResponse.ErrorResponse(ApiError.EmptyBodyError, headers)
            }
        }

        return body
    }

    override fun isExecuted(): Boolean = delegate.isExecuted

    override fun clone(): Call<ApiResponse<R>> {
        // Cloning the delegate gives a fresh call that can run again, wrapped with the same
        // response type.
        return ResultCall(delegate.clone(), responseType)
    }

    override fun isCanceled(): Boolean = delegate.isCanceled

    override fun cancel() {
        delegate.cancel()
    }

    override fun request(): Request =
        delegate.request()


    override fun timeout(): Timeout =
        delegate.timeout()

}
