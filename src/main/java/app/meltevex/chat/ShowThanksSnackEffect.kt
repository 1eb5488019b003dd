package app.meltevex.chat

import android.content.Context
import androidx.compose.material.ScaffoldState
import app.ui.showMessage

/**
 * Shows a thanks snackbar.
 */
private suspend fun showThanksSnack(
    scaffoldState: ScaffoldState,
    context: Context,
) = scaffoldState.snackbarHostState.showMessage(
    context.getString(R.string.thanks_message),
)
