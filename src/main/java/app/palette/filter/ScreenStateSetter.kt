/*
 * Accepts screen-state updates; BottomNavLocalStateImpl implements it by queuing each state into a
 * flow.
 */
package app.palette.filter

interface ScreenStateSetter {
    fun setScreenState(state: ScreenState)
}
