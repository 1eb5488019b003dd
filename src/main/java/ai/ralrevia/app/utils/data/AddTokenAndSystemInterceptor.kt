package ai.ralrevia.app.utils.data

import di.InstanceProvider
import app.login.LoginRepository
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the gateway-system and gateway-token headers to each request unless the caller already set
 * them or opted out.
 */
class AddTokenAndSystemInterceptor(
    private val loginRepositoryProvider: InstanceProvider<LoginRepository>,
) : Interceptor {

    init {
        // The native library must be loaded before lgs() is called, so it is done once per
        // instance at construction.
        System.loadLibrary("vira")
    }

    // Value of the gateway-system header, supplied by the native library.
    private external fun lgs(): String

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val newRequestBuilder = request.newBuilder()
        // The opt-out header "no-gateway-token: true" skips both headers and is stripped before
        // sending.
        if (request.header("no-gateway-token") == "true") {
            newRequestBuilder.removeHeader("no-gateway-token")
        } else if (request.header("gateway-system") == null) {
            newRequestBuilder
                .addHeader("gateway-system", lgs())
        }
        if (request.header("no-gateway-token") == "true") {
            newRequestBuilder.removeHeader("no-gateway-token")
        } else if (request.header("gateway-token") == null) {
            // No token header is added when getUserToken() returns null, so the request goes out
            // without one.
            loginRepositoryProvider.get().getUserToken()
                ?.let {
                    newRequestBuilder.addHeader("gateway-token", it)
                }
        }
        return chain.proceed(newRequestBuilder.build())
    }
}
