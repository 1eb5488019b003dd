/*
 * Runs a stored request through the client in one of three ways. executeForBody returns a live
 * response, and executeForResponse releases the original through consumeResponse and returns a
 * saved copy. executeWithHandler hands a live response to a handler and releases it afterwards.
 * Cancellation exceptions are rethrown through h0_2.s.
 */
package http

import Fb.h0_2
import Y9.n_2
import app.plugin.HttpClient
import io.ktor.client.call.save
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.utils.io.cancel
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job
import kotlin.coroutines.cancellation.CancellationException

public class HttpStatement(
    val builder: HttpRequestBuilder,
    val client: HttpClient
) {
    public suspend fun consumeResponse(response: HttpResponse) {
        // Throws if the response has no Job. The job is completed first and joined after the
        // content is cancelled, so this waits for the response's work to end.
        val job = response.coroutineContext[Job]!! as CompletableJob
        job.complete()
        try {
            response.content.cancel()
        } catch (ignored: Throwable) {
        }
        job.join()
    }

    public suspend fun <T> executeWithHandler(
        handleFunc: suspend (HttpResponse) -> T
    ): T {
        try {
            val response = executeForBody()
            try {
                return handleFunc(response)
            } finally {
                // Runs even when the handler throws, so the live body is still released.
                consumeResponse(response)
            }
        } catch (cause: CancellationException) {
            throw h0_2.s(cause)
        }
    }

    public suspend fun executeForResponse(): HttpResponse {
        try {
            val request = HttpRequestBuilder()
            request.d(builder)
            val call = client.b(request)
            val result = call.save().response
            consumeResponse(call.response)
            return result
        } catch (cause: CancellationException) {
            throw h0_2.s(cause)
        }
    }

    public suspend fun executeForBody(): HttpResponse {
        try {
            val request = HttpRequestBuilder()
            request.d(builder)
            // The attribute is set on the fresh request, which leaves builder unchanged; the
            // response is returned without being consumed.
            request.attributes.put(n_2.a_5, Unit)
            val call = client.b(request)
            return call.response
        } catch (cause: CancellationException) {
            throw h0_2.s(cause)
        }
    }

    public override fun toString(): String = "HttpStatement[${builder.url}]"
}
