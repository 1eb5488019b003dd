/*
 * Supplies an OkHttp interceptor that passes every request to the next link of the chain and
 * returns that link's response untouched.
 */
package app.debug

import okhttp3.Interceptor
import okhttp3.Response

/**
 * The HTTP inspector's interceptor as release builds carry it: it records nothing and passes each
 * request on unchanged (the inspecting build is a debug-only tool).
 */
class HttpInspectorInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
