/*
 * Keeps one boolean flag, starting false, that activate and deactivate set and activeFlow exposes.
 */
package app.palette

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class PaletteActiveState {
    private val activeState = MutableStateFlow(false)
    /**
     * Read-only view; repeated equal values are not re-emitted.
     */
    val activeFlow = activeState.asStateFlow()

    fun deactivate() {
        activeState.update { false }
    }

    fun activate() {
        activeState.update { true }
    }
}
