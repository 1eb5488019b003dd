/*
 * Suspending effect that shows a snackbar with the back_to_top string, which is read from the
 * context at call time.
 */
package app.talravio.detail

import androidx.compose.material.SnackbarHostState
import ai.ralrevia.app.R

/**
 * Effect that shows a snackbar with the given message.
 */
internal fun interface ShowSnackbarEffect {
    suspend operator fun invoke(scope: kotlinx.coroutines.CoroutineScope)
}

internal class ShowSnackbarEffectImpl(
    private val snackBarState: SnackbarHostState,
    private val context: android.content.Context
) : ShowSnackbarEffect {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        val message = context.getString(R.string.back_to_top)
        // showSnackbar suspends the caller until the snackbar is dismissed or times out.
        snackBarState.showSnackbar(message)
    }
}
