package app.meltevex.chat

import android.content.Context
import androidx.compose.material.ScaffoldState
import app.ui3.showMessageSuspend
import ai.ralrevia.app.R

/**
 * Shows a thanks snackbar.
 */
private suspend fun showThanksSnack(
    scaffoldState: ScaffoldState,
    context: Context,
) = showMessageSuspend(
    scaffoldState.snackbarHostState,
    context.getString(R.string.thanks_message),
)
