/*
 * Sends one chat prompt and stores the outcome in resultRef. After preparing the request and
 * saving the prompt, it stops early for a read-only conversation or an active rate limit, leaving
 * status untouched and emitting nothing. Otherwise it marks the client sending, passes the prompt
 * to the sender with a MeltevexReplyHandler, waits for the history processor to go idle, then
 * emits the result and sets status idle.
 */
package ai.ralrevia.app.features.meltevex.data.client

import ai.ralrevia.app.features.meltevex.data.client.MeltevexClient.ChatStatus
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlin.jvm.internal.Ref
import kotlin.time.DurationUnit
import kotlin.time.toDuration

@Suppress("SwallowedException")
internal class SendMessageCoroutine(
    private val client: MeltevexClient,
    private val prompt: String,
    private val resultRef: Ref.ObjectRef<SendResult?>,
) {
    @Suppress("LongMethod")
    suspend fun run() {
        // Captured before anything is saved, so it reflects the conversation as it was before this
        // prompt.
        val wasConversationEmpty = client.isEmptyConversation()
        val requestId = generateRequestId()
        coroutineScope {
            PrepareSendingMessageCoroutine(
                client = client,
                requestId = requestId,
            ).run(this)
        }

        client.saveMessage(
            requestId,
            prompt,
        )

        if (client.conversationFlow.first()?.isReadOnly == true) {
            resultRef.element = SendResult.SendFailure.RoomIsReadOnlyError
            return
        }

        val remaining = client.pushRegistry.checkRateLimitStatus()
        // Any positive remaining count fails the send and is carried in the RateLimit result.
        if (remaining > 0) {
            resultRef.element = SendResult.SendFailure.RateLimit(remaining)
            return
        }

        client.mutableStatus.value = ChatStatus.ChatStatusSending

        if (!client.userRepository.hasNetwork()) {
            resultRef.element = SendResult.SendFailure.NoNetwork
        } else {
            val donePromise = ob.u_2()
            val failure = ob.u_2()
            client.eventTracker.track(AnalyticsEvent("meltevex_send_prompt"))
            client.historyRepository.onEvent(MeltevexMessageProcessor.ProcessorEvent.LoadingEvent)
            // Updated by the reply handler while the message is being sent
            val result = Ref.ObjectRef<SendResult>()
            result.element = SendResult.Success
            val sendTask = MeltevexReplyHandler(
                client = client,
                donePromise = donePromise,
                failure = failure,
                sendResult = result,
            )
            client.sender.sendMessage(prompt, requestId, sendTask)
            // Suspends until the history processor is idle again; only then is the handler's
            // result read.
            client.historyRepository.state.first { state ->
                state == MeltevexMessageProcessor.ProcessorState.IdleState
            }
            // Collection is ensured only after a successful send into a conversation that already
            // had messages.
            if (result.element == SendResult.Success && !wasConversationEmpty) {
                client.ensureCollecting()
            }
            resultRef.element = result.element
        }
        // Both branches above set resultRef, so the cast to non-null SendResult holds.
        client.eventChannel.emit(resultRef.element as SendResult)
        client.mutableStatus.value = MeltevexClient.ChatStatus.ChatStatusIdle
    }

    internal suspend fun increaseCount() {
        client.pushRegistry.increaseCount()
    }

    internal suspend fun startConversation() {
        client.serverApi.repository.startConversation(client.conversationId)
    }

    internal suspend fun startManualRateLimit() {
        // CACHE_TTL is read as a number of hours.
        client.pushRegistry.startManualRateLimit(MeltevexClient.CACHE_TTL.toDuration(DurationUnit.HOURS))
    }
}
