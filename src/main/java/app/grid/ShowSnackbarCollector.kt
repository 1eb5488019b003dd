/*
 * Shows a long processing notice when a true value arrives while isActive is set, and keeps
 * isVisible true for as long as the notice is up.
 */
package app.grid

import android.content.Context
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector
import ai.ralrevia.app.R

class ShowSnackbarCollector(
    private val snackbarHostState: SnackbarHostState,
    private val context: Context,
    private val isActive: MutableState<Boolean>,
    private val isVisible: MutableState<Boolean>
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value && isActive.value) {
            isVisible.value = true
            // showSnackbar suspends until the snackbar is dismissed or times out, so the reset
            // below waits for that.
            snackbarHostState.showSnackbar(
                message = context.getString(R.string.processing_please_wait),
                duration = SnackbarDuration.Long
            )
            isVisible.value = false
        }
    }
}
