/*
 * Holds one boolean, written only through activate and reset and read through three views of the
 * same StateFlow, so every palette screen sees a save that any other started. Calls are not
 * counted: two activates followed by one reset leave it false.
 */
package app.palette

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * App-wide state of saving a palette result to the device, shared by the palette screens (one
 * instance for the app): true from [activate] until [reset]. The screens read it as [activeState]
 * (enhancement), [activeFlow] (stylization result) and [downloadFlow] (stylization start).
 */
class FileSaveStateManager {
    private val active = MutableStateFlow(false)

    val activeState: StateFlow<Boolean> = active.asStateFlow()

    /**
     * Returns the same object as activeState, so collecting either one gives identical values.
     */
    val activeFlow: StateFlow<Boolean>
        get() = activeState

    val downloadFlow: StateFlow<Boolean>
        get() = activeState

    fun activate() {
        active.value = true
    }

    fun reset() {
        active.value = false
    }
}
