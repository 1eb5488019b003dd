/*
 * Links view model events to the bottom sheet. ConversationScreenEffect is a suspend block that
 * collects the events flow with a ConversationStateCollector. The collector turns each rate limit
 * event into a RateLimited sheet type and then opens the sheet. Collection lasts until the
 * coroutine running it is cancelled.
 */
package app.ratelimit.ui

import bottomsheet.ScreenNavigator
import app.voice.model.ConversationEvent
import app.voice.model.RateLimitStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class ConversationScreenEffect(
    private val viewModel: Voice2VoiceConversationViewModel,
    private val sheetState: ScreenNavigator,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.events.collect(ConversationStateCollector(viewModel, sheetState))
    }
}

/**
 * Opens the rate limit sheet for each rate limit event.
 */
class ConversationStateCollector(
    private val viewModel: Voice2VoiceConversationViewModel,
    private val sheetState: ScreenNavigator,
) : FlowCollector<ConversationEvent> {
    override suspend fun emit(value: ConversationEvent) {
        // Only rate limit events have a branch; every other event is collected and dropped.
        when (value) {
            is ConversationEvent.RateLimitReached -> {
                // The sheet type is set before the sheet opens, so the sheet content reads the new
                // occurrence time and duration when it shows.
                viewModel.sheetType.value = RateLimitStatus.RateLimited(value.rateLimitOccurred, value.rateLimitDuration)
                sheetState.openSheet()
            }
        }
    }
}
