/*
 * A cold Flow that maps each conversation state from the shared flow to its status, emitting one
 * status per state received.
 */
package voice.audio

import app.voice.model.Voice2VoiceConversationState
import app.voice.model.VoiceStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow

class StatusFlow(private val flow: SharedFlow<Voice2VoiceConversationState>) : Flow<VoiceStatus> {
    override suspend fun collect(collector: FlowCollector<VoiceStatus>) {
        flow.collect { state -> collector.emit(state.status) }
    }
}
