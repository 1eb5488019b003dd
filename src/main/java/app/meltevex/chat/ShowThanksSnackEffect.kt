package app.meltevex.chat

import android.content.Context
import androidx.compose.material.ScaffoldState
import app.ui3.showMessage
import ai.ralrevia.app.R

/**
 * Shows a thanks snackbar.
 */
private suspend fun showThanksSnack(
    scaffoldState: ScaffoldState,
    context: Context,
) = scaffoldState.snackbarHostState.showMessage(
    context.getString(R.string.thanks_message),
)
