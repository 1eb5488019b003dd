/*
 * Copies the current value of one boolean state into another, once per call.
 */
package app.ui.actions

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

class MirrorStateEffect(
    private val source: State<Boolean>,
    private val target: MutableState<Boolean>,
) {
    suspend fun execute() {
        target.value = source.value
    }
}
