/*
 * Passes every request on unchanged. When the response status is 401, it emits
 * AuthEvent.TokenExpired to the publisher's events, then returns the response as it came.
 */
package app.utils.data

import app.events.AiEventPublisher
import app.events.AuthEvent
import okhttp3.Interceptor
import okhttp3.Response

class TokenExpiryInterceptor(private val aiEventPublisher: AiEventPublisher) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val newRequest = request.newBuilder().build()
        val response = chain.proceed(newRequest)
        if (response.code == 401) {
            aiEventPublisher.events.tryEmit(AuthEvent.TokenExpired)
        }
        return response
    }
}
