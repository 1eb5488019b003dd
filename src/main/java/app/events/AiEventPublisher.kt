package app.events

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * One app-wide channel of session events: the token interceptor emits, MainActivity collects.
 */
class AiEventPublisher {
    /**
     * One buffered slot lets tryEmit hand over an event without suspending while the collector is
     * busy; with no collector the event is dropped.
     */
    val events = MutableSharedFlow<AuthEvent>(extraBufferCapacity = 1)
}
