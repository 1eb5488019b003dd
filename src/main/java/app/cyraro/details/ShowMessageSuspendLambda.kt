/*
 * Suspends while a snackbar shows the in-progress string, which is resolved through the given
 * context. showSnackbar returns only once the snackbar is dismissed.
 */
package app.cyraro.details

import android.content.Context
import androidx.compose.material.SnackbarHostState
import ai.ralrevia.app.R

internal suspend fun showMessage(snackbarHostState: SnackbarHostState, context: Context) {
    val message = context.getString(R.string.msg_toast_in_progress)
    snackbarHostState.showSnackbar(message)
}
