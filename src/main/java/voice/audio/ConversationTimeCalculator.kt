/*
 * Accumulates time between LISTENING statuses and publishes the running total, in elapsedRealtime
 * milliseconds, on statusFlow. init collects distinct statuses from the state flow in the given
 * scope. FIRST_LOAD, ERROR and ON_HOLD clear the start mark, so the next LISTENING restarts timing
 * without adding to the total. Other statuses leave the mark alone.
 */
package voice.audio

import android.os.SystemClock
import kotlinx.coroutines.CoroutineScope
import app.voice.model.Voice2VoiceConversationState
import app.voice.model.VoiceStatus
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow

class ConversationTimeCalculator(
    status: StateFlow<Voice2VoiceConversationState>,
    scope: CoroutineScope
) {
    private var startTime = 0L
    private var totalElapsed = 0L

    private val events = Channel<Long>(Channel.UNLIMITED)

    val statusFlow = events.receiveAsFlow()

    init {
        StatusFlow(status).distinctUntilChanged().onEach { statusChanged(it) }.launchIn(scope)
    }

    private fun statusChanged(status: VoiceStatus) {
        when (status) {
            VoiceStatus.FIRST_LOAD, VoiceStatus.ERROR, VoiceStatus.ON_HOLD -> {
                startTime = 0L
            }
            VoiceStatus.LISTENING -> {
                // The first LISTENING after a clear only marks the start. A later LISTENING, which
                // arrives after some other status, adds the gap and emits the new total; e.g. a
                // mark at 1000 and LISTENING at 4000 adds 3000.
                if (startTime <= 0L) {
                    startTime = SystemClock.elapsedRealtime()
                } else {
                    val now = SystemClock.elapsedRealtime()
                    val delta = now - startTime
                    if (delta > 0) {
                        totalElapsed += delta
                        events.trySend(totalElapsed)
                        startTime = now
                    }
                }
            }
            else -> {}
        }
    }
}
