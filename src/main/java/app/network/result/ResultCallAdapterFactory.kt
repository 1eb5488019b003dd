/*
 * Lets Retrofit service methods return Call<ApiResponse<T>>: matching return types get a
 * ResultCallAdapter for the inner T, and any other type gets null so Retrofit tries its next
 * factory.
 */
package app.network.result

import calladapter.ResultCallAdapter
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

class ResultCallAdapterFactory : CallAdapter.Factory() {
    override fun get(
        returnType: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        if (getRawType(returnType) != Call::class.java) return null

        // A raw Call without type arguments throws IllegalStateException here instead of being
        // skipped.
        check(returnType is ParameterizedType) { "Return type must be parameterized type" }

        val responseType = getParameterUpperBound(0, returnType)

        if (getRawType(responseType) != ApiResponse::class.java) return null

        check(responseType is ParameterizedType) { "Response type must be a parameterized type" }

        // For Call<ApiResponse<User>>, resultType is User.
        val resultType = getParameterUpperBound(0, responseType)
        return ResultCallAdapter<Any>(resultType)
    }
}
