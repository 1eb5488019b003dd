/*
 * Sets the given loading state to true each time it runs.
 */
package app.ui.actions

import androidx.compose.runtime.MutableState

class SetLoadingTrueEffect(
    private val loadingState: MutableState<Boolean>,
) {
    suspend fun execute() {
        loadingState.value = true
    }
}
