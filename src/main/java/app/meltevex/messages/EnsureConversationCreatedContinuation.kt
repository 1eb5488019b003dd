/*
 * Resumes MeltevexClient.ensureConversationCreated after a suspension: each resume records the
 * outcome and calls the client method again with this object as its continuation, with the client
 * and the caller's completion fixed at construction.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.meltevex.messages

import ai.ralrevia.app.features.meltevex.data.client.MeltevexClient
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

@DebugMetadata(
    c = "ai.ralrevia.app.features.meltevex.data.client.MeltevexClient",
    f = "MeltevexClient.kt",
    l = [240, 242],
    m = "ensureConversationCreated"
)
class EnsureConversationCreatedContinuation(
    val client: MeltevexClient,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    var spilledClient: MeltevexClient? = null
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // ORing in Int.MIN_VALUE sets the sign bit, so label turns negative while its lower bits
        // stay as they were.
        this.label = this.label or Int.MIN_VALUE
        return client.ensureConversationCreated(this)
    }
}
