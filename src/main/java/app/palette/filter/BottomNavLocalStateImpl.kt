/*
 * Turns synchronous screen-state updates into a flow: each setScreenState call launches a send
 * into an unbounded channel, and each state reaches only one collector of stateFlow.
 */
package app.palette.filter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class BottomNavLocalStateImpl(private val scope: CoroutineScope) : ScreenStateSetter {

    private val stateChannel = Channel<ScreenState>(Channel.UNLIMITED)

    val stateFlow: Flow<ScreenState> = stateChannel.receiveAsFlow()

    override fun setScreenState(state: ScreenState) {
        scope.launch {
            stateChannel.send(state)
        }
    }
}
