/*
 * Resumes MeltevexClient.insertUserMessage: each call to invokeSuspend stores the incoming result,
 * sets the sign bit of label and re-enters the client method with this object as its continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.meltevex.messages

import ai.ralrevia.app.features.meltevex.data.client.MeltevexClient
import chat.model.UserMessageEntity
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

@DebugMetadata(
    c = "ai.ralrevia.app.features.meltevex.data.client.MeltevexClient",
    f = "MeltevexClient.kt",
    l = [224],
    m = "insertUserMessage"
)
class InsertUserMessageContinuation(
    val client: MeltevexClient,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    var spilledMessage: UserMessageEntity? = null
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        // Both regular arguments go in as null, so this continuation is the only input carried
        // into the call.
        return client.insertUserMessage(null, null, this)
    }
}
