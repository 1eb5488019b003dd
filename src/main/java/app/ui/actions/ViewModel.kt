/*
 * Base class for long-lived stores: subclasses supply the scope, and the unlimited channel queues
 * events so a sender never suspends.
 */
package app.ui.actions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel

/**
 * A store that outlives the screens: it works in [scope] and takes the events sent to [events] one
 * after another, in the order they were sent.
 */
abstract class ViewModel {
    abstract val scope: CoroutineScope

    val events: Channel<Any> = Channel(Channel.UNLIMITED)
}
