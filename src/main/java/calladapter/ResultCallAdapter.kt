package calladapter

import app.network.result.ApiResponse
import app.network.result.ResultCall
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter

/**
 * Adapts a Retrofit call whose body is resultType into a call that yields ApiResponse<R> instead
 * of throwing on failure.
 */
class ResultCallAdapter<R>(private val resultType: Type) : CallAdapter<R, Call<ApiResponse<R>>> {
    override fun responseType(): Type = resultType

    override fun adapt(call: Call<R>): Call<ApiResponse<R>> = ResultCall(call, resultType)
}
