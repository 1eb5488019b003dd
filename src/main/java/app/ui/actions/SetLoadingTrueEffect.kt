package app.ui.actions

import app.state3.MutableState

class SetLoadingTrueEffect(
    private val loadingState: MutableState<Boolean>,
) {
    /**
     * Only sets the flag; nothing here ever resets it to false.
     */
    suspend fun execute() {
        loadingState.value = true
    }
}
