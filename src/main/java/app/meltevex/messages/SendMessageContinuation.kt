/*
 * Resumes MeltevexClient.sendMessage: invokeSuspend keeps the incoming result, sets the sign bit
 * of label and calls sendMessage again with a null first argument and this object as its
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.meltevex.messages

import ai.ralrevia.app.features.meltevex.data.client.MeltevexClient
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.jvm.internal.Ref

@DebugMetadata(
    c = "ai.ralrevia.app.features.meltevex.data.client.MeltevexClient",
    f = "MeltevexClient.kt",
    l = [204],
    m = "sendMessage"
)
class SendMessageContinuation(
    val client: MeltevexClient,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    var spilledClient: MeltevexClient? = null
    /**
     * Ref.ObjectRef is a mutable box, so a value kept here stays shared with any code holding the
     * same box.
     */
    var spilledRef: Ref.ObjectRef<Any?>? = null
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return client.sendMessage(null, this)
    }
}
