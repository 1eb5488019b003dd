/*
 * Passes the held state's current Boolean to the callback on each run call.
 */
package app.ui3

import androidx.compose.runtime.State

class PinchZoomNotifier(
    private val callback: (Boolean) -> Unit,
    private val state: State<Boolean>
) {
    suspend fun run() {
        state.value.also(callback)
    }
}
