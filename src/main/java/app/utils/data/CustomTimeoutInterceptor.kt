/*
 * Applies per-request timeouts, in seconds, that are read from a request header.
 */
package app.utils.data

import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * Okhttp interceptor to support adjusting timeouts at runtime.
 */
class CustomTimeoutInterceptor() : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {

        val request: Request = chain.request()

        // A missing header gives null and leaves the chain's timeouts unchanged, while a value
        // that is not an integer throws NumberFormatException.
        val timeout = request.header("vira-custom-timeout")?.toInt()
        val newChain =  if (timeout != null) {
            // The header is removed so it is not sent on. For example, a value of 30 gives
            // 30-second write, read and connect timeouts.
            val newTimeoutRequest = request.newBuilder()
                .removeHeader("vira-custom-timeout")
                .build()
            chain
                .withWriteTimeout(timeout, TimeUnit.SECONDS)
                .withReadTimeout(timeout, TimeUnit.SECONDS)
                .withConnectTimeout(timeout, TimeUnit.SECONDS)
                .proceed(newTimeoutRequest)
        } else {
            chain.proceed(request)
        }
        return newChain
    }
}
