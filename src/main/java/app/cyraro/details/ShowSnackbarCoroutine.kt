/*
 * Shows the no-internet message in the given snackbar host; the call suspends until that snackbar
 * is dismissed.
 */
package app.cyraro.details

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import ai.ralrevia.app.R

class ShowSnackbarCoroutine(
    private val snackbarHostState: SnackbarHostState,
    private val activity: Context
) {
    suspend operator fun invoke() {
        snackbarHostState.showSnackbar(activity.getString(R.string.no_internet))
    }

}
